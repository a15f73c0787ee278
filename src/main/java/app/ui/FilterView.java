package app.ui;

import androidx.fragment.app.FragmentManager;

import com.syrovik.app.model.login.LoginData;

/// View contract implemented by an activity.
public interface FilterView {

    void showProgress();

    void hideProgress();

    /**
     * Passes the login data to the activity for display.
     */
    void showSession(LoginData loginData);

    /// Gets the FragmentManager of the hosting activity.
    FragmentManager getSupportFragmentManager();

    /// Rebinds the banner ad when the ads come from AdMob.
    void refreshAdBanner();

    /// Logs the user out and offers to log in again.
    void showReloginDialog();
}
