/*
 * Holds a squad in memory: its id, name, optional formation and three PlayerItem arrays for
 * starters, substitutes and reserves. The arrays are stored and returned as the same references,
 * not copies, so changes made through a getter's result show in the lineup.
 */
package com.syrovik.app.model.squad;

import app.player.PlayerItem;

public class SquadLineup {
    private String squadId;
    private String squadName;
    private PlayerItem[] starters;
    private PlayerItem[] substitutes;
    private PlayerItem[] reserves;
    private String formation;

    /**
     * Leaves formation null; use the six-argument constructor to set it.
     */
    public SquadLineup(String squadId, String squadName, PlayerItem[] starters, PlayerItem[] substitutes, PlayerItem[] reserves) {
        this.squadId = squadId;
        this.squadName = squadName;
        this.starters = starters;
        this.substitutes = substitutes;
        this.reserves = reserves;
    }

    /**
     * The builder's draft: the saved squad's id (null until saved), its name and formation.
     */
    public SquadLineup(String squadId, String squadName, String formation, PlayerItem[] starters, PlayerItem[] substitutes, PlayerItem[] reserves) {
        // Sets the shared fields through the five-argument constructor first, then adds the
        // formation.
        this(squadId, squadName, starters, substitutes, reserves);
        this.formation = formation;
    }

    public String getFormation() {
        return formation;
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
