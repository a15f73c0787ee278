/*
 * Gson model of a squad reply: a nullable success flag plus two Squad objects, under "data" and
 * "squad", that share one shape. All fields are private and read only through getters.
 */
package squadinfo;

import app.model.squad.Player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A saved squad opened in the builder. data is the squad's summary (formation, name, totals);
 * squad holds its formation, name and players, each player carrying its slot id in cardPosition.
 */
public class SquadResponse {
    public static class Squad {
        @Expose
        @SerializedName("formation")
        private String formation;

        /**
         * Gson takes the name from "name" or from "squad_name". If both keys appear, the one
         * processed last in the JSON wins.
         */
        @Expose
        @SerializedName(value = "name", alternate = {"squad_name"})
        private String name;

        @Expose
        @SerializedName("players")
        private List<Player> players;

        public String getFormation() {
            return formation;
        }

        public String getName() {
            return name;
        }

        public List<Player> getPlayers() {
            return players;
        }
    }

    /**
     * This is a Boolean, so a reply without "success" leaves it null rather than false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("data")
    private Squad data;

    @Expose
    @SerializedName("squad")
    private Squad squad;

    public Boolean getSuccess() {
        return success;
    }

    public Squad getData() {
        return data;
    }

    public Squad getSquad() {
        return squad;
    }
}
