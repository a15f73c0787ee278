package com.syrovik.app.model.squad;

import app.player.PlayerItem;

/**
 * Holds the three player arrays as given, and the getters return those same arrays, so changes
 * made through them alter this lineup.
 */
public class SquadLineup {
    private String squadId;
    private String squadName;
    private PlayerItem[] starters;
    private PlayerItem[] substitutes;
    private PlayerItem[] reserves;

    public SquadLineup(String squadId, String squadName, PlayerItem[] starters, PlayerItem[] substitutes, PlayerItem[] reserves) {
        this.squadId = squadId;
        this.squadName = squadName;
        this.starters = starters;
        this.substitutes = substitutes;
        this.reserves = reserves;
    }

    public String getSquadName() {
        return squadName;
    }

    public String getSquadId() {
        return squadId;
    }

    public PlayerItem[] getReserves() {
        return reserves;
    }

    public PlayerItem[] getStarters() {
        return starters;
    }

    public PlayerItem[] getSubstitutes() {
        return substitutes;
    }
}
