/*
 * Builds the app's dialogs on the current activity. Each show method returns without doing
 * anything while no activity is set. Otherwise it constructs its dialog with that activity and
 * passes it to showDialog, which closes the dialog it already tracks before showing the new one.
 * setActivity must run before any dialog can appear, and switching activities closes a tracked
 * dialog that is still showing. The emoji picker works differently: it is a DialogFragment handled
 * by the activity's FragmentManager under its class-name tag, and the dialog field never holds it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.dialog.CommonMessageDialog;
import com.syrovik.app.common.dialog.club.ClubDialog;
import com.syrovik.app.common.dialog.common_list.CommonListDialog;
import com.syrovik.app.common.dialog.emoji.EmojiDialogFragment;
import com.syrovik.app.common.dialog.league.LeagueDialog;
import com.syrovik.app.common.dialog.list.FormationDialog;
import com.syrovik.app.common.dialog.nation.NationDialog;
import com.syrovik.app.mvp.calculator.dialog.CalculatorDialog;

public class DialogManager {
    /**
     * Host for every dialog built here; it is null until setActivity runs, and while it is null
     * every show method does nothing.
     */
    private AppCompatActivity activity;
    /**
     * The last dialog passed to showDialog. It stays referenced after it is dismissed, so
     * isShowing is checked before any attempt to dismiss it again.
     */
    private Dialog dialog;

    public interface DismissListener {
    }

    /**
     * Dismisses the tracked dialog if it is still showing and swallows any exception from dismiss,
     * so the new dialog still opens. Then it records d and shows it. It repeats the activity
     * check, so d is not shown when no activity is set.
     */
    private void showDialog(Dialog d) {
        if (this.activity == null) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
            }
        }
        this.dialog = d;
        d.show();
    }

    /**
     * Swaps the host and closes a tracked dialog that is still showing, since it was built on the
     * previously set activity. The field keeps referencing that dialog. Passing null turns every
     * show method into a no-op.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void showCalculatorDialog(String title, String message, boolean isInteger, CalculatorDialog.OnSetValueListener listener) {
        if (this.activity == null) {
            return;
        }
        CalculatorDialog dialogSettings = new CalculatorDialog(this.activity, title, message, isInteger, listener);
        showDialog(dialogSettings);
    }

    public void showClubDialog(ItemSelectionListener listener) {
        if (this.activity == null) {
            return;
        }
        ClubDialog dialog = new ClubDialog(this.activity, listener);
        showDialog(dialog);
    }

    public void showCommonListDialog(String title, String hint, String[] items, boolean doSearch, ItemSelectionListener listener) {
        if (this.activity == null) {
            return;
        }
        CommonListDialog dialog = new CommonListDialog(this.activity, title, hint, items, doSearch, listener);
        showDialog(dialog);
    }

    /**
     * Buttons are passed in negative, neutral, positive order; passing a ListCallback selects the
     * CommonMessageDialog constructor that takes one.
     */
    public void showMessageDialog(String title, String message, String negativeBtn, String neutralBtn, String positiveBtn, ListCallback callback) {
        if (this.activity == null) {
            return;
        }
        CommonMessageDialog messageDialog = new CommonMessageDialog(this.activity, title, message, negativeBtn, neutralBtn, positiveBtn, callback);
        showDialog(messageDialog);
    }

    /**
     * Uses the same button order as showMessageDialog but adds textHint and a TextCallback, which
     * selects the constructor overload that takes them.
     */
    public void showMessageDialogWithCancel(String title, String message, String negativeBtn, String neutralBtn, String positiveBtn, String textHint, TextCallback callback) {
        if (this.activity == null) {
            return;
        }
        CommonMessageDialog messageDialog = new CommonMessageDialog(this.activity, title, message, negativeBtn, neutralBtn, positiveBtn, textHint, callback);
        showDialog(messageDialog);
    }

    /**
     * Removes any earlier emoji fragment found under the class-name tag, then shows a new one with
     * text stored under KEY_CURRENT_TEXT. Any exception from the lookup, cast or transactions is
     * caught and printed rather than thrown.
     */
    public void showEmojiDialog(String text) {
        if (this.activity == null) {
            return;
        }
        try {
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            DialogFragment prevDialog = (DialogFragment) fragmentManager.findFragmentByTag(EmojiDialogFragment.class.getName());
            if (prevDialog != null) {
                fragmentManager.beginTransaction().remove(prevDialog).commit();
            }
            EmojiDialogFragment dialog = new EmojiDialogFragment();
            Bundle args = new Bundle();
            args.putString("KEY_CURRENT_TEXT", text);
            dialog.setArguments(args);
            dialog.show(fragmentManager, EmojiDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes its title and search hint from string resources through App.getStringById, where the
     * common list dialog receives them as arguments.
     */
    public void showFormationDialog(ItemSelectionListener listener) {
        if (this.activity == null) {
            return;
        }
        FormationDialog dialog = new FormationDialog(this.activity, App.getStringById(R.string.dialog_formation_title), App.getStringById(R.string.dialog_formation_search_hint), listener);
        showDialog(dialog);
    }

    public void showLeagueDialog(ItemSelectionListener listener) {
        if (this.activity == null) {
            return;
        }
        LeagueDialog dialogSettings = new LeagueDialog(this.activity, listener);
        showDialog(dialogSettings);
    }

    /**
     * The parameter order here is positive, negative, neutral, unlike showMessageDialog, and the
     * values are passed on in that order. There is no title argument.
     */
    public void showMessageDialogWithCallback(String message, String positiveBtn, String negativeBtn, String neutralBtn, MessageCallback callback) {
        if (this.activity == null) {
            return;
        }
        CommonMessageDialog messageDialog = new CommonMessageDialog(this.activity, message, positiveBtn, negativeBtn, neutralBtn, callback);
        showDialog(messageDialog);
    }

    public void showNationDialog(ItemSelectionListener listener) {
        if (this.activity == null) {
            return;
        }
        NationDialog dialog = new NationDialog(this.activity, listener);
        showDialog(dialog);
    }

    public interface TextCallback {
        void onAccepted(String msg);

        void onRejected(String msg);

        void onChanged(String msg);
    }

    public interface ListCallback {
        void onItemChosen(String label);

        void onDismissed();
    }

    public interface MessageCallback {
        void onConfirm();

        void onNegative();

        void onNeutral();

        void onCancel();
    }

    /**
     * Passes only the OK string as the positive label, with null for the other buttons and the
     * callback. It gets its no-activity check from the method it calls.
     */
    public void showOkDialog(String message) {
        showMessageDialogWithCallback(message, App.getStringById(R.string.word_ok), null, null, null);
    }

    /**
     * Same as showClubDialog except for the added true argument, which selects ClubDialog's other
     * constructor.
     */
    public void showClubDialogWithFlag(ItemSelectionListener listener) {
        if (this.activity == null) {
            return;
        }
        ClubDialog dialog = new ClubDialog(this.activity, true, listener);
        showDialog(dialog);
    }
}
