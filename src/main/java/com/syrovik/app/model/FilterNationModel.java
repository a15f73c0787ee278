/*
 * Holds a country id and name from the country_id and country_name JSON keys. Parcel support lets
 * it travel in Intents or Bundles.
 */
package com.syrovik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterNationModel implements Parcelable {

	@Expose
	@SerializedName("country_id")
	private String countryId;

	@Expose
	@SerializedName("country_name")
	private String countryName;

	public FilterNationModel(String countryId, String countryName){
		this.countryId = countryId;
		this.countryName = countryName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(countryId);
		dest.writeString(countryName);
	}

	/**
	 * Declared after writeToParcel but must read in its order: countryId first, then countryName.
	 */
	protected FilterNationModel(Parcel in) {
		countryId = in.readString();
		countryName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static CREATOR by name to rebuild instances; newArray only allocates an
	 * empty array of the given size.
	 */
	public static final Creator<FilterNationModel> CREATOR = new Creator<FilterNationModel>() {
		@Override
		public FilterNationModel createFromParcel(Parcel in) {
			return new FilterNationModel(in);
		}

		@Override
		public FilterNationModel[] newArray(int size) {
			return new FilterNationModel[size];
		}
	};

	public String getCountryId() {
		return countryId;
	}

	public String getCountryName() {
		return countryName;
	}


}
