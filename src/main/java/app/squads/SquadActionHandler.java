/*
 * Handles taps on saved squads. A plain click opens the squad builder for that squad, and
 * confirmDelete asks for confirmation before passing the squad's id to the list presenter for
 * deletion. The navigator and dialog manager are injected in the constructor.
 */
package app.squads;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.my_squads.MySquad;
import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;
import dialogs.DialogManager;

import javax.inject.Inject;

public class SquadActionHandler implements ItemClickListener<MySquad> {

    @Inject
    ScreenNavigator squadView;
    @Inject
    DialogManager dialogs;
    private SquadListPresenter presenter;

    public SquadActionHandler(SquadListPresenter presenter) {
        this.presenter = presenter;
        // Injection must run here, before any click or confirmDelete, because both use the
        // injected fields.
        App.getAppComponent().inject(SquadActionHandler.this);
    }

    /**
     * The dialog offers yes and cancel with no neutral label.
     */
    public void confirmDelete(MySquad item) {
        dialogs.showMessageDialogWithCallback(
                App.getStringById(R.string.my_squads_delete_message),
                App.getStringById(R.string.word_yes),
                App.getStringById(R.string.word_cancel),
                null,
                new DialogManager.MessageCallback() {
                    @Override
                    public void onNegative() { }

                    @Override
                    public void onNeutral() { }

                    @Override
                    public void onConfirm() {
                        // Only the yes button acts, and when the presenter is null nothing is
                        // deleted.
                        if (presenter != null) {
                            presenter.deleteSquad(item.getId());
                        }
                    }

                    @Override
                    public void onCancel() { }
                });
    }

    @Override
    public void onItemClick(MySquad item) {
        // Null items are ignored.
        if (item != null) {
            squadView.openBuilderForSquad(item.getId(), false);
        }
    }
}
