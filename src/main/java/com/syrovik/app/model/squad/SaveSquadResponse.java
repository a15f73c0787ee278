/*
 * Gson model of a save-squad reply: a nullable success flag and the squad id the server returned,
 * each null when its key is missing.
 */
package com.syrovik.app.model.squad;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveSquadResponse {

    @Expose @SerializedName("success") @Nullable Boolean success;
    @Expose @SerializedName("squad_id") @Nullable String squadId;

    @Nullable
    public String getSquadId() {
        return squadId;
    }

    @Nullable
    public Boolean getSuccess() {
        return success;
    }
}
