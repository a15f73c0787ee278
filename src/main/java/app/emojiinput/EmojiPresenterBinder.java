/*
 * Lets other code set an EmojiPresenter's package-visible searchHandler, which updateQuery then
 * uses.
 */
package app.emojiinput;

import dialogs.DialogManager;

public final class EmojiPresenterBinder {

    public static void bindSearchHandler(EmojiPresenter presenter, DialogManager searchHandler) {
        presenter.searchHandler = searchHandler;
    }

}
