/*
 * Lets outside code assign the header holder's mediaPicker field, which has no @BindView.
 */
package com.syrovik.app.mvp.player.comments.header;

import app.prefs.PrefsStore;

public final class PlayerCommentsHeaderSetters {

    public static void setMediaPicker(final PlayerCommentsHeaderItemViewHolder value, PrefsStore mediaPicker) {
        value.mediaPicker = mediaPicker;
    }
}
