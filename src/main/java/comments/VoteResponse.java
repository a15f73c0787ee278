/*
 * Reads the data string of a vote reply: exactly alreadyVoted means a repeat vote, exactly true
 * means recorded, and null or any other value means neither.
 */
package comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoteResponse {

    @Expose
    @SerializedName("data")
    private String data;

    public boolean isAlreadyVoted() {
        return data != null && data.equals("alreadyVoted");
    }

    public boolean isVoteRecorded() {
        return data != null && data.equals("true");
    }


}
