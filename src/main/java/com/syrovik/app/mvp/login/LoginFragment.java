/*
 * Shows a sign-in form over a background image and checks that both fields are non-empty. It then
 * hands the name and password to a LoginPresenter, which answers through the LoginView callbacks
 * onError and onLoginSuccess. The presenter is created and the injected fields are filled in the
 * constructor. Views are bound and the presenter attached in onCreateView, and the presenter is
 * detached in onDestroyView. On success the shared GlobalActivity shows the session and opens the
 * drawer, and the fragment navigates back.
 */
package com.syrovik.app.mvp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.mvp.global.GlobalActivity;

import image.ImageLoader;

import app.navigation.ScreenNavigator;

import app.util.PlayerViewHelper;

import login.LoginPresenter;
import login.LoginView;

import base.BaseFragment;

public class LoginFragment extends BaseFragment implements LoginView {
    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.image_bg)
    ImageView imageBg;

    ImageLoader imageLoader;

    ScreenNavigator userPresenter;

    private LoginPresenter loginPresenter;

    public LoginFragment() {
        loginPresenter = new LoginPresenter();
        // The app component supplies imageLoader and userPresenter, matching the setters in
        // LoginFragmentInjector. They must be set before onCreateView uses imageLoader and before
        // onLoginSuccess uses userPresenter.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_login, container, false);

        // Binding must come before imageBg is read below, or the view fields are still null.
        ButterKnife.bind(this, root);

        // The image view's tag is taken as the background URL and passed to the loader.
        String url = (String) imageBg.getTag();
        imageLoader.loadBackground(url, imageBg);

        // The presenter is attached only after the views are bound, so any callback it makes finds
        // the fields set.
        loginPresenter.setView(this);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A login answer that arrives after the screen is gone is dropped.
        loginPresenter.detachView();
    }

    @Override
    public void onError(String error) {
        // When getInstance returns null the error is dropped and nothing is shown.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(error, 328);
        }
    }

    @Override
    public void onLoginSuccess(LoginData response) {
        GlobalActivity activity = GlobalActivity.getInstance();

        activity.hideKeyboard();
        activity.showSession(response);
        activity.openDrawer();

        // Leaves the login screen after the drawer has been updated with the signed-in session.
        userPresenter.goBack();
    }

    @OnClick(R.id.text_forget)
    void onForget() {
        Context context = App.getInstance();
        // Opens a fixed account page through the application context; no form field is read.
        PlayerViewHelper.openUrl(context, "https://www.accounts.example/account/forgot");

    }

    @OnClick(R.id.text_register)
    void onRegister() {
        Context context = App.getInstance();
        PlayerViewHelper.openUrl(context, "https://www.accounts.example/account/register");
    }

    @OnClick(R.id.button_login)
    void onButtonLogin() {

        // An empty name stops here with a snackbar and nothing is sent. The password is checked
        // only once the name passes.
        if(editName.getText().toString() == null || editName.getText().toString().length() == 0) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.login_username_error), 328);
            return;
        }

        if(editPassword.getText().toString() == null || editPassword.getText().toString().length() == 0) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.login_password_error), 328);
            return;
        }

        // Both fields are sent exactly as typed, with no trimming, so a name made only of spaces
        // passes the checks above.
        loginPresenter.login(editName.getText().toString(), editPassword.getText().toString());

    }

}
