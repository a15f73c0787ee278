/*
 * Carries a squad to save: its id, formation, name and a list of SquadPlayer, which
 * buildPlayerJson() turns into one JSON object keyed by card position.
 */
package com.syrovik.app.model.squad;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class SquadPayload {
    @SerializedName("squad_id") String squadId;
    @SerializedName("formation") String formation;
    @SerializedName("squad_name") String squadName;
    @SerializedName("squad_data") List<SquadPlayer> squadData;

    public SquadPayload(String squadId, String formation, String squadName, List<SquadPlayer> squadData) {
        this.squadId = squadId;
        this.formation = formation;
        this.squadName = squadName;
        this.squadData = squadData;
    }

    public String buildPlayerJson() {
        StringBuilder playersJson = new StringBuilder("{");
        for (SquadPlayer player : squadData) {
            // A length above 1 means an entry already follows the opening brace, so a comma is
            // needed; an empty list yields "{}".
            if (playersJson.length() > 1) playersJson.append(",");
            // Each entry maps "ph" plus the position to the player's JSON, e.g. position 3 gives
            // "ph3":{...}; Locale.ENGLISH keeps %d in ASCII digits, and two players with one
            // position give duplicate keys.
            playersJson.append(String.format(Locale.ENGLISH, "\"ph%d\":%s", player.cardPosition, player.toJson()));
        }
        playersJson.append("}");
        return playersJson.toString();
    }

    public String getFormation() {
        return formation;
    }

    public String getSquadId() {
        return squadId;
    }

    public String getSquadName() {
        return squadName;
    }
}
