/*
 * onCreate inflates the layout, binds textMessage through ButterKnife and fills it with the
 * comment text reduced to plain text. onReport later reads that displayed text, not the raw
 * comment, for the mail body. onReport and onCancel are reached through listeners set by
 * CommentsReportDialog_ViewBinding, and both end by dismissing.
 */
package com.syrovik.app.mvp.player.comments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import comments.Comment;

/**
 * Asks whether to report a comment. Reporting hands a mail about the comment, with its text and
 * link, to the user's mail app.
 */
public class CommentsReportDialog extends Dialog {

    ViewGroup layoutMain;
    TextView textMessage;

    private final Comment comment;
    private final String link;

    protected CommentsReportDialog(Context context, Comment comment, String link) {
        super(context);
        this.comment = comment;
        this.link = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comments_report);
        ButterKnife.bind(this);
        // fromHtml(...).toString() keeps only the characters and drops markup, so "<b>Hi</b>"
        // shows as Hi. A null comment text shows as empty.
        textMessage.setText(Html.fromHtml(comment.getCommentText() == null ? "" : comment.getCommentText()).toString());
    }

    void onReport() {
        // ACTION_SENDTO with a bare mailto: Uri limits the handlers to mail apps and leaves the
        // recipient blank.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, App.getStringFormatted(R.string.comments_report_subject, comment.getId()));
        mail.putExtra(Intent.EXTRA_TEXT, textMessage.getText() + "\n" + link);
        // NEW_TASK lets startActivity work when the dialog's context is not an Activity.
        mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(mail);
        } catch (Exception ignored) {
            // No mail app: the dialog just closes.
        }
        dismiss();
    }

    void onCancel() {
        dismiss();
    }
}
