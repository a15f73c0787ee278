/*
 * Hands out the DialogHolder's lazily created DialogManager, throwing NullPointerException with
 * the given message if it is null.
 */
package dialogs;

import dagger.internal.Preconditions;

public final class DialogModule {

    public static DialogManager provideDialogManager(DialogHolder dialogHolder) {
        return Preconditions.checkNotNull(dialogHolder.getDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
