package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;

/**
 * Only data is exposed; msg is mapped but has no getter.
 */
public class DataResponse {
  @Exported @JsonKey("data") private VoteTotals data;
  @Exported @JsonKey("msg") private String msg;

  public VoteTotals getData() {
    return data;
  }
}
