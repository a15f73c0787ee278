/*
 * Decodes the screens block as fourteen Boolean flags, one per screen key from filters to
 * calculator, and each is null when its key is absent. The class declares no getters, so none of
 * these values can be read back through it. Any code that needs a flag has to add an accessor here
 * first.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class ScreenSettings {

    @Expose
    @SerializedName("filters")
    private Boolean filters;

    @Expose
    @SerializedName("wonderkids")
    private Boolean wonderkids;

    @Expose
    @SerializedName("gems")
    private Boolean gems;

    @Expose
    @SerializedName("bargains")
    private Boolean bargains;

    @Expose
    @SerializedName("freeagents")
    private Boolean freeagents;

    @Expose
    @SerializedName("loans")
    private Boolean loans;

    @Expose
    @SerializedName("updates")
    private Boolean updates;

    @Expose
    @SerializedName("added")
    private Boolean added;

    @Expose
    @SerializedName("removed")
    private Boolean removed;

    @Expose
    @SerializedName("builder")
    private Boolean builder;

    @Expose
    @SerializedName("squads")
    private Boolean squads;

    @Expose
    @SerializedName("teams")
    private Boolean teams;

    @Expose
    @SerializedName("leagues")
    private Boolean leagues;

    @Expose
    @SerializedName("calculator")
    private Boolean calculator;
}
