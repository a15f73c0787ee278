/*
 * Gson model of a status reply with one nullable boolean, which stays null when the "status" key
 * is missing.
 */
package com.syrovik.app.model.login;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginStatus {

    @Expose @SerializedName("status") @Nullable Boolean status;

    @Nullable
    public Boolean getStatus() {
        return status;
    }
}
