package dialogs;

import checks.Preconditions;
import provider.Factory;

public final class DialogModule implements Factory {

    public static DialogManager provideDialogManager(DialogHolder dialogHolder) {
        // Fails immediately with this message if the holder ever returns null.
        return Preconditions.checkNotNull(dialogHolder.getDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
