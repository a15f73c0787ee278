/*
 * Top-level JSON wrapper; its data key holds the squad list and stays null if absent.
 */
package com.syrovik.app.model.community_squads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunitySquadsResponse {

	@Expose
	@SerializedName("data")
	private SquadListData data;

	public SquadListData getData() {
		return data;
	}
}
