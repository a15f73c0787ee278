/*
 * Gson envelope for a login reply: a success flag, the LoginData payload and a message, all
 * nullable, so callers must null-check getSuccess() and getData() before unboxing or using them.
 */
package com.syrovik.app.model.login;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose @SerializedName("success") @Nullable Boolean success;
    @Expose @SerializedName("data") @Nullable LoginData data;
    @Expose @SerializedName("msg") @Nullable String msg;

    @Nullable
    public Boolean getSuccess() {
        return success;
    }

    @Nullable
    public LoginData getData() {
        return data;
    }
}
