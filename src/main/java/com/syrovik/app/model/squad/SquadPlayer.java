/*
 * One player slot of a saved squad; toJson() serializes it with a new Gson using the
 * @SerializedName keys, e.g. {"playerid":"12","cardPosition":3}.
 */
package com.syrovik.app.model.squad;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class SquadPlayer {
    @SerializedName("playerid") String playerId;
    @SerializedName("cardPosition") int cardPosition;

    public SquadPlayer(String playerId, int cardPosition) {
        this.playerId = playerId;
        this.cardPosition = cardPosition;
    }

    public String toJson() {
        return new Gson().toJson(this, new TypeToken<SquadPlayer>(){}.getType());
    }
}
