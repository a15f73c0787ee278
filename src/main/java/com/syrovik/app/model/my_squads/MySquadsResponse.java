/*
 * Gson envelope for a squad list: a nullable list of MySquad plus a nullable success flag. A reply
 * without "data" gives null, not an empty list.
 */
package com.syrovik.app.model.my_squads;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MySquadsResponse {

    @Expose @SerializedName("data") @Nullable private List<MySquad> data;
    @Expose @SerializedName("success") @Nullable Boolean success;

    @Nullable
    public List<MySquad> getData() {
        return data;
    }

    @Nullable
    public Boolean getSuccess() {
        return success;
    }
}
