package com.syrovik.app.model.community_squads;

import serialization.Exported;
import serialization.JsonKey;

/**
 * Top-level wrapper. The payload sits under the "data" key.
 */
public class CommunitySquadsResponse {

	@Exported
	@JsonKey("data")
	private SquadListData data;

	public SquadListData getData() {
		return data;
	}
}
