/*
 * Holds a club id and name that Gson reads from the teamid and teamname keys. It carries them
 * between Android components as a Parcelable.
 */
package com.syrovik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterClubModel implements Parcelable {
	@Expose
	@SerializedName("teamid")
	private String teamId;

	@Expose
	@SerializedName("teamname")
	private String teamName;


	/**
	 * Reads must follow the order writeToParcel writes, id then name; swapping either side swaps
	 * the values.
	 */
	protected FilterClubModel(Parcel in) {
		teamId = in.readString();
		teamName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(teamId);
		dest.writeString(teamName);
	}

	/**
	 * Gson can use this to create an instance before setting its fields.
	 */
	public FilterClubModel() {
	}

	public FilterClubModel(String teamId, String teamName){
		this.teamId = teamId;
		this.teamName = teamName;
	}

	public static final Creator<FilterClubModel> CREATOR = new Creator<FilterClubModel>() {
		@Override
		public FilterClubModel createFromParcel(Parcel in) {
			return new FilterClubModel(in);
		}

		@Override
		public FilterClubModel[] newArray(int size) {
			return new FilterClubModel[size];
		}
	};

	public String getTeamId() {
		return teamId;
	}

	public String getTeamName() {
		return teamName;
	}
}
