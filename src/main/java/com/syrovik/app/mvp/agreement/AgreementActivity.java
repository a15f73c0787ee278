/*
 * Entry screen that gates the app on the user-content agreement: onResume either shows the
 * agreement dialog or, if the user already agreed, asks App to show consent, and
 * openGlobalActivity later forwards any player id and year extras to GlobalActivity and finishes.
 * The activity registers itself with App in onCreate and clears that in onDestroy, so App can
 * reach the live instance. Two flags stop repeats: dialogShown keeps the dialog from opening again
 * on later resumes, and navigated keeps navigation to one launch.
 */
package com.syrovik.app.mvp.agreement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.playerdata.PlayerConfig;
import app.prefs.PrefsStore;

import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.safedk.android.utils.Logger;

public class AgreementActivity extends AppCompatActivity {

    private boolean navigated = false;
    private boolean dialogShown = false;

    private @Nullable
    String getPrimaryExtra() {
        Intent intent = getIntent();
        // Returns null when the key is absent, so openGlobalActivity copies only extras that were
        // passed in.
        if (intent.hasExtra(PlayerConfig.playerIdKey)) {
            return intent.getStringExtra(PlayerConfig.playerIdKey);
        }

        return null;
    }

    private @Nullable
    String getSecondaryExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra(PlayerConfig.playerYearKey)) {
            return intent.getStringExtra(PlayerConfig.playerYearKey);
        }

        return null;
    }

    private void applyTheme(boolean isDark) {
        if (isDark)
            setTheme(R.style.AppThemeDark);
        else
            setTheme(R.style.AppThemeLight);
    }

    private void applySavedTheme() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference defaults to the light theme.
        applyTheme(prefs.getBoolean(getString(R.string.preference_dark_theme_key), false));
    }

    private void showAgreementDialog() {
        new UserContentAgreementDialog(this, new UserContentAgreementDialog.AgreementCallback() {
            @Override
            public void onAgreed() {
                // Agreeing in the dialog leads to the same consent step that onResume takes when
                // the agreement was already saved.
                App.getInstance().showConsent(AgreementActivity.this);
            }
        }).show();
    }

    public void openGlobalActivity() {
        // Repeated calls return here, so GlobalActivity is started and finish() runs once per
        // activity instance.
        if (navigated) {
            return;
        }
        navigated = true;

        String playerId = getPrimaryExtra();
        String playerYear = getSecondaryExtra();

        Intent intent = new Intent(App.getInstance(), GlobalActivity.class);
        // CLEAR_TOP closes activities above an existing GlobalActivity in the task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (playerId != null)
            intent.putExtra(PlayerConfig.playerIdKey, playerId);
        if (playerYear != null)
            intent.putExtra(PlayerConfig.playerYearKey, playerYear);
        startActivityWithLogging(this, intent);
        // Removes the agreement screen from the back stack.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView, or the layout inflates with the activity's
        // default theme.
        applySavedTheme();

        setContentView(R.layout.activity_agreement);

        ButterKnife.bind(this);

        App.getInstance().setAgreementActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared so App does not keep a reference to a destroyed activity.
        App.getInstance().setAgreementActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // dialogShown is set before the dialog opens, so later resumes neither start consent nor
        // show a second dialog.
        if (dialogShown) {
            return;
        }

        if (PrefsStore.hasAgreedUsersContent()) {
            App.getInstance().showConsent(this);
        } else {
            dialogShown = true;
            showAgreementDialog();
        }
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
