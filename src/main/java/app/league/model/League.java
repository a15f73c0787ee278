/*
 * A Gson model of a league: each field is read as a string under its snake_case key, and none is
 * checked or converted here.
 */
package app.league.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One league of a game year; logoPath is relative to the image base URL.
 */
public class League {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo_path")
    private String logoPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
