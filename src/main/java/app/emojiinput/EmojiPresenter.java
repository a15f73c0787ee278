package app.emojiinput;

import com.syrovik.app.App;

import dialogs.DialogManager;

import base.BasePresenter;

import java.util.ArrayList;

import mvp.BaseViewHolder;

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

    public void release() {
        super.detach();
    }

    public void resetState() {
        emojiCount = 0;
    }

    /**
     * The picker dialog this presenter serves, while it is shown.
     */
    public void attachView(BaseViewHolder view) {
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }

    public void clearResults() {
        if (view != null) view.showSearchResults(new ArrayList());
    }

    /**
     * The number of ":code:" emojis the text already held when the picker opened.
     */
    public void setInitialCount(int count) {
        emojiCount = count;
    }

    DialogManager searchHandler;

    private BaseViewHolder view;

    private int emojiCount = 0;
}
