package com.syrovik.app.model.community_squads;

import java.util.List;

import serialization.Exported;
import serialization.JsonKey;

/**
 * The squad page inside the response's "data" object.
 */
public class SquadListData {

	@Exported
	@JsonKey("squads")
	private List<CommunitySquad> squads;

	@Exported
	@JsonKey("totalResults")
	private Integer totalResults;

	public List<CommunitySquad> getSquads() {
		return squads;
	}

}
