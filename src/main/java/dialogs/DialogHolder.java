/*
 * Creates one DialogManager on the first request and returns that same instance afterwards.
 */
package dialogs;

public class DialogHolder {

    private DialogManager manager;

    public DialogManager getDialogManager() {
        if (manager == null) {
            manager = new DialogManager();
        }
        return manager;
    }
}
