/*
 * Gson model of a reply that carries only a nullable success flag, null when the key is missing.
 */
package com.syrovik.app.model.my_squads;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MySquadsStatus {

    @Expose @SerializedName("success") @Nullable Boolean success;

    @Nullable
    public Boolean getSuccess() {
        return success;
    }
}
