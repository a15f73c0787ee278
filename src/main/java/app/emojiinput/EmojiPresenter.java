package app.emojiinput;

import com.syrovik.app.App;

import dialogs.DialogManager;

import base.BasePresenter;

public class EmojiPresenter extends BasePresenter {

    public EmojiPresenter() {
        super();

        // Injection is expected to fill searchHandler.
        App.getAppComponent().inject(this);
    }

    public void updateQuery(String query) {
        resetState();
        // searchHandler must be set before this call.
        searchHandler.showEmojiDialog(query);
    }

    @Override
    public void release() {
        super.release();
    }

    public void resetState() {

    }

    DialogManager searchHandler;
}
