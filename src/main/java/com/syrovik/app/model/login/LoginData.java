/*
 * Gson-mapped login result holding the user's id, name, token, status, optional avatar and login
 * time; only the token and username are read here, and the login time can be replaced after
 * parsing.
 */
package com.syrovik.app.model.login;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {

    @Expose @SerializedName("userID") String userId;
    @Expose @SerializedName("username") String username;
    @Expose @SerializedName("j_token") String token;
    @Expose @SerializedName("login_status") Boolean loginStatus;
    @Expose @SerializedName("avatar") @Nullable String avatar;
    /**
     * Primitive long, so it reads 0 when the JSON has no login_time key.
     */
    @Expose @SerializedName("login_time") long loginTime;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
