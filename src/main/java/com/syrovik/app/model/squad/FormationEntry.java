/*
 * Gson model of one formation entry. Only the three exposed keys are read, and a key missing from
 * the JSON leaves its field null.
 */
package com.syrovik.app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One formation of the squad builder, from assets/builder_formations.json: the name listed in the
 * formation dialog, the id that squads store and the server filters by (as PlayerViewHelper's
 * formation tables know it), and the code shown as the squad's formation label.
 */
public class FormationEntry {
    /**
     * Gson fills these fields by reflection. The class has no setters, so nothing else writes them
     * after parsing.
     */
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("code") private String code;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
