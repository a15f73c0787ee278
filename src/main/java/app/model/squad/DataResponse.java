/*
 * Gson maps a response's "data" object into VoteTotals and its "msg" text; only the totals have a
 * getter.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {
  @Expose @SerializedName("data") private VoteTotals data;
  @Expose @SerializedName("msg") private String msg;

  public VoteTotals getData() {
    return data;
  }
}
