/*
 * Gson model of one saved squad in a server list. Every field, including wage, value and rating,
 * arrives as a nullable string, so callers must parse numbers and handle null themselves.
 * modifiedDate is read from the JSON but has no getter here.
 */
package com.syrovik.app.model.my_squads;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MySquad {

    /**
     * The squad's server id; null if the key is absent from the reply.
     */
    @Expose @SerializedName("id") @Nullable String id;
    @Expose @SerializedName("save_date") @Nullable String saveDate;
    @Expose @SerializedName("squad_name") @Nullable String squadName;
    @Expose @SerializedName("modified_date") @Nullable String modifiedDate;
    @Expose @SerializedName("wage") @Nullable String wage;
    @Expose @SerializedName("value") @Nullable String value;
    @Expose @SerializedName("rating") @Nullable String rating;
    @Expose @SerializedName("formation") @Nullable String formation;

    @Nullable
    public String getFormation() {
        return formation;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getRating() {
        return rating;
    }

    @Nullable
    public String getSaveDate() {
        return saveDate;
    }

    @Nullable
    public String getSquadName() {
        return squadName;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @Nullable
    public String getWage() {
        return wage;
    }
}
