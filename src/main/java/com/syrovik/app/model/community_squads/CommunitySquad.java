package com.syrovik.app.model.community_squads;

import androidx.annotation.Nullable;

import serialization.Exported;
import serialization.JsonKey;

/**
 * One community squad from the listing response. Every field is a nullable String, including
 * value, wage and rating, so callers must parse them and handle null.
 */
public class CommunitySquad {

	@Nullable
	@Exported
	@JsonKey("id")
	String id;

	@Nullable
	@Exported
	@JsonKey("squad_name")
	String squadName;

	@Nullable
	@Exported
	@JsonKey("formation")
	String formation;

	@Nullable
	@Exported
	@JsonKey("modified_date")
	String modifiedDate;

	@Nullable
	@Exported
	@JsonKey("value")
	String value;

	@Nullable
	@Exported
	@JsonKey("wage")
	String wage;

	@Nullable
	@Exported
	@JsonKey("rating")
	String rating;

	@Nullable
	@Exported
	@JsonKey("save_date")
	String saveDate;

	/**
	 * The short keys "lc", "nc" and "cc" map to the league, nation and club fields.
	 */
	@Nullable
	@Exported
	@JsonKey("lc")
	String leagueCode;

	@Nullable
	@Exported
	@JsonKey("nc")
	String nationCode;

	@Nullable
	@Exported
	@JsonKey("cc")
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
