/*
 * Exercises a player's comment section, reading only the rows after PlayerCommentsHeaderItem in
 * the details screen's main list. Comments appear as their text and other rows, such as the ad, as
 * their class name, so the ad's place in the order is checked too. The tests switch the sort
 * order, post with the emoji picker, reply, vote, and use the copy-link, share and report menu.
 * They also check what is refused when logged out or empty, the emoji backspace rule, reply
 * paging, and comment paging. Helpers find the header's position, scroll rows into view and poll
 * until the expected rows appear.
 */
package com.syrovik.app.mvp.player.comments;

import static com.syrovik.app.mvp.player.PlayerDetailsJobTest.openByLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.UserSteps;
import com.syrovik.app.common.dialog.emoji.EmojiDialogFragment;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.items2.AdsItem;
import app.items2.CommentItem;
import app.items2.PlayerCommentsHeaderItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A9: a player's comments against the web API stand-in: order, paging, posting with the emoji picker, replies, comment votes and the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class CommentsJobTest {

    private static RecyclerView main(View screen) {
        return screen.findViewById(R.id.recycler_main);
    }

    /** The rows after the comments header: each comment's text, other rows by class name. */
    private static List<String> comments(View screen) {
        List<String> texts = new ArrayList<>();
        // The flag is set after the row is checked, so the header itself is never included.
        boolean after = false;
        for (ListItem row : ((ItemListAdapter) main(screen).getAdapter()).getItems()) {
            if (after) texts.add(row instanceof CommentItem ? ((CommentItem) row).getComment().getCommentText() : row.getClass().getSimpleName());
            after |= row instanceof PlayerCommentsHeaderItem;
        }
        return texts;
    }

    private static List<String> waitForComments(View screen, String... expected) {
        // The comments are returned only when they match the expected list exactly; any other
        // result gives null, so polling goes on.
        return AppStart.waitFor(() -> comments(screen).equals(Arrays.asList(expected)) ? comments(screen) : null);
    }

    /** The row at that adapter position of the main list, scrolled into view. */
    private static View row(View screen, int position) {
        // Scrolling first makes the holder exist; callers fetch rows again after data changes
        // because holders can be rebound.
        main(screen).scrollToPosition(position);
        return AppStart.waitFor(() -> main(screen).findViewHolderForAdapterPosition(position)).itemView;
    }

    private static int headerPosition(View screen) {
        List<ListItem> rows = ((ItemListAdapter) main(screen).getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof PlayerCommentsHeaderItem) return i;
        // Returns -1 when the list has no comments header.
        return -1;
    }

    private static boolean message(int id) {
        // The string resource's text is searched anywhere in the activity's window, including
        // toasts or dialogs drawn there.
        return AppStart.shows(GlobalActivity.getInstance().getWindow().getDecorView(), App.getStringById(id));
    }

    @Test
    public void readInOrderPostReplyVoteAndUseTheMenu() {
        UserSteps.login((GlobalActivity) StartApp.startAgreed());
        View screen = AppStart.screen(openByLink("202", "25"), PlayerDetailsFragment.class).getView();
        waitForComments(screen, "Future star, buy him early.", "Potential 91 is too high.", "AdsItem");
        int header = headerPosition(screen);
        // By default the older comment comes first; text_filter_new puts the newest first, and the
        // ad row stays last.
        StartApp.click(row(screen, header).findViewById(R.id.text_filter_new));
        waitForComments(screen, "Potential 91 is too high.", "Future star, buy him early.", "AdsItem");

        // A comment typed with an emoji from the picker.
        View headerRow = row(screen, header);
        StartApp.click(headerRow.findViewById(R.id.text_add_comment));
        EditText edit = headerRow.findViewById(R.id.edit_comment);
        edit.setText("Cheap for his rating ");
        // The cursor is moved to the end so the emoji is appended after the typed text.
        edit.setSelection(edit.length());
        StartApp.click(headerRow.findViewById(R.id.image_emoji_keyboard));
        EmojiDialogFragment picker = AppStart.waitFor(() -> (EmojiDialogFragment) GlobalActivity.getInstance().getSupportFragmentManager()
                .findFragmentByTag(EmojiDialogFragment.class.getName()));
        // The picker's pages are child fragments, and the first resumed one with a view is the
        // visible page; its grid row 0 inserts :smile:.
        AppStart.tapRow(AppStart.waitFor(() -> picker.getChildFragmentManager().getFragments().stream()
                .filter(page -> page.isResumed() && page.getView() != null).findFirst().orElse(null)).getView(), R.id.recycler_grid, 0, R.id.layout_main);
        // The emoji is written into the text as the code ":smile:".
        AppStart.waitFor(() -> edit.getText().toString().endsWith(":smile:"));
        StartApp.click(picker.getView().findViewById(R.id.image_close));
        StartApp.click(headerRow.findViewById(R.id.image_send_comment));
        // The new comment comes first and the ad row now follows it rather than ending the list.
        waitForComments(screen, "Cheap for his rating :smile:", "AdsItem", "Potential 91 is too high.", "Future star, buy him early.");

        // A reply to the oldest comment shows under it.
        View oldest = row(screen, header + 4);
        StartApp.click(oldest.findViewById(R.id.text_reply));
        ((TextView) oldest.findViewById(R.id.edit_reply)).setText("Agreed, great vision.");
        StartApp.click(oldest.findViewById(R.id.image_send_reply));
        // The row is fetched again because the list rebinds after the reply is sent.
        AppStart.waitFor(() -> AppStart.shows(row(screen, header + 4).findViewById(R.id.recycler_replies), "Agreed, great vision."));

        View disputed = row(screen, header + 3);
        StartApp.click(disputed.findViewById(R.id.image_vote_up));
        // After one up vote the score reads -2, so it stood at -3 before.
        AppStart.waitFor(() -> "-2".contentEquals(((TextView) row(screen, header + 3).findViewById(R.id.text_comment_vote)).getText()));

        StartApp.click(disputed.findViewById(R.id.image_menu));
        StartApp.click(disputed.findViewById(R.id.layout_menu_link));
        ClipboardManager clipboard = (ClipboardManager) GlobalActivity.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with year 25, the comments path, player 202 and comment id 8 after
        // '#'.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/25/comments/1/202#8"));
        StartApp.click(disputed.findViewById(R.id.layout_menu_share));
        // Sharing starts a chooser that wraps the send intent, whose text begins with the
        // comment's text.
        Intent share = StartApp.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("Potential 91 is too high."));
        StartApp.click(disputed.findViewById(R.id.layout_menu_report));
        // The report dialog's text_report starts a SENDTO intent whose subject is formatted with
        // comment id "8".
        StartApp.click(UserSteps.dialog().findViewById(R.id.text_report));
        Intent report = StartApp.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals(App.getStringFormatted(R.string.comments_report_subject, "8"), report.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void loggedOutOrEmptyNothingIsSentAndALoginAsked() {
        View screen = AppStart.screen(openByLink("101", "25"), PlayerDetailsFragment.class).getView();
        // For this player the default order puts the ad row second.
        waitForComments(screen, "Best striker in the league this year.", "AdsItem", "Card looks great in the builder.", "Overrated, his passing is poor.");
        int header = headerPosition(screen);
        View headerRow = row(screen, header);
        StartApp.click(headerRow.findViewById(R.id.text_add_comment));
        // Backspace on a lone colon after an emoji code removes only that colon.
        EditText edit = headerRow.findViewById(R.id.edit_comment);
        StartApp.click(edit);
        edit.setText("a :smile: b c:");
        // In "a :smile: b c:" index 13 is the final colon, so deleting 13 to 14 leaves the emoji
        // code whole.
        edit.getText().delete(13, 14);
        assertEquals("a :smile: b c", AppStart.waitFor(() -> edit.getText().toString()));
        edit.setText("Not sent");
        StartApp.click(headerRow.findViewById(R.id.image_send_comment));
        // A logged-out send shows the login error, and the comment is not added.
        AppStart.waitFor(() -> message(R.string.comments_login_error));
        // Voting on the first comment while logged out is refused the same way.
        StartApp.click(row(screen, header + 1).findViewById(R.id.image_vote_up));
        AppStart.waitFor(() -> message(R.string.login_to_vote_title));
        // A thread of 11 replies comes with 10; "show more" brings the rest from the replies' page.
        StartApp.click(row(screen, header + 1).findViewById(R.id.text_show_replies));
        // The wait ends only once the thread is open and its show-more control is visible.
        CommentItemViewHolder thread = AppStart.waitFor(() -> {
            CommentItemViewHolder shown = (CommentItemViewHolder) main(screen).findViewHolderForAdapterPosition(header + 1);
            return shown != null && shown.textShowMoreReplies.getVisibility() == View.VISIBLE ? shown : null;
        });
        // Ten of the eleven replies are shown at first, while the hide label counts all 11.
        assertEquals(10, thread.recyclerReplies.getAdapter().getItemCount());
        assertEquals("Show more replies", thread.textShowMoreReplies.getText().toString());
        assertEquals(App.getStringFormatted(R.string.comments_hide_replies, "11"), thread.textShowReplies.getText().toString());
        StartApp.click(thread.textShowMoreReplies);
        // The holder is fetched anew because show-more rebinds it; the wait ends at 11 replies.
        AppStart.waitFor(() -> ((CommentItemViewHolder) main(screen).findViewHolderForAdapterPosition(header + 1)).recyclerReplies.getAdapter().getItemCount() == 11);

        UserSteps.login(GlobalActivity.getInstance());
        // After logging in, reopening by link gives a fresh screen for the empty-send check.
        View details = AppStart.screen(openByLink("101", "25"), PlayerDetailsFragment.class).getView();
        waitForComments(details, "Best striker in the league this year.", "AdsItem", "Card looks great in the builder.", "Overrated, his passing is poor.");
        View sendRow = row(details, headerPosition(details));
        StartApp.click(sendRow.findViewById(R.id.text_add_comment));
        // Sending with an empty box is refused with the short-comment error, and the user stays
        // logged in.
        StartApp.click(sendRow.findViewById(R.id.image_send_comment));
        AppStart.waitFor(() -> message(R.string.comments_short_comment_error));
        assertEquals(Arrays.asList("Best striker in the league this year.", "AdsItem", "Card looks great in the builder.", "Overrated, his passing is poor."), comments(details));
        assertTrue(new PrefsStore().isLoggedIn());
    }

    /** Pages hold 20 comments; with the ad row the first page still counts as full, so scrolling down loads the next. */
    @Test
    public void aFullPageWithItsAdLoadsTheNextOnScroll() {
        UserSteps.login((GlobalActivity) StartApp.startAgreed());
        View screen = AppStart.screen(openByLink("304", "25"), PlayerDetailsFragment.class).getView();
        View headerRow = row(screen, headerPosition(screen));
        StartApp.click(headerRow.findViewById(R.id.text_add_comment));
        // Each post is awaited until it appears before the next is typed, and the add-comment
        // entry is tapped again each time.
        for (int i = 1; i <= 22; i++) {
            ((TextView) headerRow.findViewById(R.id.edit_comment)).setText("Comment " + i);
            StartApp.click(headerRow.findViewById(R.id.image_send_comment));
            final int posted = i;
            AppStart.waitFor(() -> comments(screen).contains("Comment " + posted));
            StartApp.click(headerRow.findViewById(R.id.text_add_comment));
        }
        // Twenty-one rows are 20 comments plus exactly one ad, a full first page.
        List<String> firstPage = AppStart.waitFor(() -> comments(screen).size() == 21 ? comments(screen) : null);
        assertEquals(1, firstPage.stream().filter(r -> r.equals(AdsItem.class.getSimpleName())).count());

        List<String> both = AppStart.waitFor(() -> {
            // Scrolling to the end and nudging by 10 px triggers loading the next page; this is
            // repeated on each poll until the rows reach 24.
            main(screen).scrollToPosition(main(screen).getAdapter().getItemCount() - 1);
            main(screen).scrollBy(0, 10);
            return comments(screen).size() == 24 ? comments(screen) : null;
        });
        // All 22 posted comments appear across both pages.
        assertEquals(22, both.stream().filter(r -> r.startsWith("Comment ")).distinct().count());
    }
}
