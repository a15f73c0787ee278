/*
 * Gson model of a team's set-piece takers: seven optional roles, each a Taker that carries only a
 * name. The getters return the parsed objects as they are, so callers check each role for null
 * before calling getName.
 */
package teamdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The team's set-piece takers; a role without a taker is null.
 */
public class KickTakers {
    /**
     * Wraps the taker's name only; a taker object present without a "name" key gives a null name.
     */
    public static class Taker {
        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    @Expose
    @SerializedName("freeKickTaker")
    private Taker freeKickTaker;

    @Expose
    @SerializedName("rightFreeKickTaker")
    private Taker rightFreeKickTaker;

    @Expose
    @SerializedName("leftFreeKickTaker")
    private Taker leftFreeKickTaker;

    /**
     * A single long-kick role with no left or right split, unlike the free-kick and corner roles.
     */
    @Expose
    @SerializedName("longKickTaker")
    private Taker longKickTaker;

    @Expose
    @SerializedName("rightCornerKickTaker")
    private Taker rightCornerKickTaker;

    @Expose
    @SerializedName("leftCornerKickTaker")
    private Taker leftCornerKickTaker;

    @Expose
    @SerializedName("penaltyTaker")
    private Taker penaltyTaker;

    public Taker getFreeKickTaker() {
        return freeKickTaker;
    }

    public Taker getRightFreeKickTaker() {
        return rightFreeKickTaker;
    }

    public Taker getLeftFreeKickTaker() {
        return leftFreeKickTaker;
    }

    public Taker getLongKickTaker() {
        return longKickTaker;
    }

    public Taker getRightCornerKickTaker() {
        return rightCornerKickTaker;
    }

    public Taker getLeftCornerKickTaker() {
        return leftCornerKickTaker;
    }

    public Taker getPenaltyTaker() {
        return penaltyTaker;
    }
}
