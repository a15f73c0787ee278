/*
 * Assigns SquadActionHandler's injected fields directly, which works because those fields are
 * package-private and this class shares its package.
 */
package app.squads;

import dialogs.DialogManager;
import app.navigation.ScreenNavigator;

public final class SquadActionHandlerInjector {
	public static void setDialogs(SquadActionHandler squadActionHandler, DialogManager dialogs)  {
		squadActionHandler.dialogs = dialogs;
	}

	public static void setSquadView(SquadActionHandler squadActionHandler, ScreenNavigator squadView)  {
		squadActionHandler.squadView = squadView;
	}

}
