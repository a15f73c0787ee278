/*
 * Receives the result of a login: the saved user data on success, or an error string to display.
 */
package login;

import com.syrovik.app.model.login.LoginData;

public interface LoginView {

    void onLoginSuccess(LoginData loginData);
    void onError(String error);
}
