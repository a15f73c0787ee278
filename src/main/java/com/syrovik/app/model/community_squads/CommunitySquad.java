/*
 * One saved squad as Gson maps it from JSON. Every field is a nullable string, so absent keys stay
 * null and numeric-looking values such as value, wage and rating are not parsed.
 */
package com.syrovik.app.model.community_squads;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunitySquad {

	@Nullable
	@Expose
	@SerializedName("id")
	String id;

	@Nullable
	@Expose
	@SerializedName("squad_name")
	String squadName;

	@Nullable
	@Expose
	@SerializedName("formation")
	String formation;

	@Nullable
	@Expose
	@SerializedName("modified_date")
	String modifiedDate;

	@Nullable
	@Expose
	@SerializedName("value")
	String value;

	@Nullable
	@Expose
	@SerializedName("wage")
	String wage;

	@Nullable
	@Expose
	@SerializedName("rating")
	String rating;

	@Nullable
	@Expose
	@SerializedName("save_date")
	String saveDate;

	/**
	 * Gson fills the lc, nc and cc codes, but they have no getter here, so only code in the same
	 * package can read them.
	 */
	@Nullable
	@Expose
	@SerializedName("lc")
	String leagueCode;

	@Nullable
	@Expose
	@SerializedName("nc")
	String nationCode;

	@Nullable
	@Expose
	@SerializedName("cc")
	String clubCode;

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
