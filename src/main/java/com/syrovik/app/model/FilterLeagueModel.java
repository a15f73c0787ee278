/*
 * Holds a league id and name that Gson reads from the leagueid and leaguename keys. It passes them
 * through Parcels with the same two-string layout as the other filter models.
 */
package com.syrovik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterLeagueModel implements Parcelable {

	@Expose
	@SerializedName("leagueid")
	private String leagueId;

	@Expose
	@SerializedName("leaguename")
	private String leagueName;

	/**
	 * Parcel order is id then name, matching writeToParcel; a null field is written and read back
	 * as null.
	 */
	protected FilterLeagueModel(Parcel in) {
		leagueId = in.readString();
		leagueName = in.readString();
	}

	public FilterLeagueModel(String leagueId, String leagueName){
		this.leagueId = leagueId;
		this.leagueName = leagueName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(leagueId);
		dest.writeString(leagueName);
	}

	public static final Creator<FilterLeagueModel> CREATOR = new Creator<FilterLeagueModel>() {
		@Override
		public FilterLeagueModel createFromParcel(Parcel in) {
			return new FilterLeagueModel(in);
		}

		@Override
		public FilterLeagueModel[] newArray(int size) {
			return new FilterLeagueModel[size];
		}
	};

	public String getLeagueId() {
		return leagueId;
	}

	public String getLeagueName() {
		return leagueName;
	}

}
