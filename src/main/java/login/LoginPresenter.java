/*
 * Signs a user in through LoginApi and reports the outcome to a LoginView. The constructor has
 * App's component inject retrofit and userStorage, then builds the API from retrofit, so injection
 * must finish first. login sends the request on an IO thread and handles the result on the main
 * thread. On success it stamps the login time, saves the user and notifies the view. Any failure
 * becomes an error message on the view, and a distinct message appears only when the server says
 * the email is not verified. setView must be called before a result arrives, because view is used
 * without a null check.
 */
package login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.prefs.PrefsStore;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.model.login.LoginResponse;

import app.network.LoginApi;
import app.rx.LoadingObserver;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import base.BasePresenter;

public class LoginPresenter extends BasePresenter {

    private LoginView view;
    private LoginApi loginService;

    /**
     * Package-private so LoginPresenterInjector can assign it; it must be set before the
     * constructor calls create, which throws NullPointerException on null.
     */
    Retrofit retrofit;
    PrefsStore userStorage;

    public LoginPresenter() {
        App.getAppComponent().inject(this);
        loginService = retrofit.create(LoginApi.class);
    }

    /**
     * Falls back to the wrong-credentials message when there is no response, no error body, or
     * reading the body fails. Otherwise it matches the body text case-insensitively. Example: the
     * body "Error: you are not verified" lowercases to contain "you are not verified", so the
     * unverified-email message is shown.
     */
    private void handleHttpError(HttpException error) {
        Response response = error.response();
        if (response == null) {
            view.onError(App.getStringById(R.string.incorrect_login_or_password));
            return;
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            view.onError(App.getStringById(R.string.incorrect_login_or_password));
            return;
        }
        try {
            // OkHttp's string() reads the body once and consumes it, so it cannot be read again
            // after this.
            String answer = errorBody.string();
            if (answer.toLowerCase().contains("You Are Not Verified".toLowerCase())) {
                view.onError(App.getStringById(R.string.login_error_email_not_verified));
            } else {
                view.onError(App.getStringById(R.string.incorrect_login_or_password));
            }
        } catch (Exception e) {
            view.onError(App.getStringById(R.string.incorrect_login_or_password));
        }
    }

    public void login(String email, String password) {
        addDisposable(loginService.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<LoginResponse>(false, true) {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // A true success flag is not enough on its own: data must also be
                        // non-null, otherwise the wrong-credentials message is shown.
                        if (loginResponse.getSuccess() && loginResponse.getData() != null) {
                            LoginData data = loginResponse.getData();
                            // Stamps the time in epoch milliseconds before saving, so the stored
                            // user carries the moment of sign-in.
                            data.setLoginTime(System.currentTimeMillis());
                            userStorage.saveUser(data);
                            view.onLoginSuccess(loginResponse.getData());
                        } else {
                            view.onError(App.getStringById(R.string.incorrect_login_or_password));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets LoadingObserver handle the error first, then chooses the message
                        // for the view.
                        super.onError(e);
                        if (e instanceof HttpException) {
                            handleHttpError((HttpException) e);
                        } else {
                            view.onError(App.getStringById(R.string.incorrect_login_or_password));
                        }
                    }
                }));
    }

    public void setView(LoginView loginView) {
        this.view = loginView;
    }
}
