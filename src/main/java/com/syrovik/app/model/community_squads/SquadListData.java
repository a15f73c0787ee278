/*
 * Body of the squads response: the squad list plus a totalResults count, each null when its JSON
 * key is missing.
 */
package com.syrovik.app.model.community_squads;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SquadListData {

	@Expose
	@SerializedName("squads")
	private List<CommunitySquad> squads;

	@Expose
	@SerializedName("totalResults")
	private Integer totalResults;

	public List<CommunitySquad> getSquads() {
		return squads;
	}

}
