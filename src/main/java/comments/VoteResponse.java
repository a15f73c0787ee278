package comments;

import json.Exported;
import json.JsonKey;

public class VoteResponse {

    @Exported
    @JsonKey("data")
    private String data;

    /**
     * Both checks are false for null data or any other value, including "false".
     */
    public boolean isAlreadyVoted() {
        return data != null && data.equals("alreadyVoted");
    }

    public boolean isVoteRecorded() {
        return data != null && data.equals("true");
    }


}
