package com.syrovik.app.mvp.player.comments;

import android.app.Dialog;

public class CommentsReportDialog extends Dialog {

    /**
     * Protected, so only subclasses and this package can create it.
     */
    protected CommentsReportDialog() {
        super(null);
    }
}
