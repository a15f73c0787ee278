/*
 * Describes one slot on a formation layout: a slot id, a position label, and vertical and
 * horizontal bias values, all read through getters except the slot id.
 */
package com.syrovik.app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SquadPosition {
    @Expose @SerializedName("id") private String slotId;
    /**
     * Neither bias is range-checked here; any float from the JSON or the caller is stored as
     * given.
     */
    @Expose @SerializedName("vertical_bias") private float verticalBias;
    @Expose @SerializedName("horizontal_bias") private float horizontalBias;
    @Expose @SerializedName("pos") private String position;

    public SquadPosition(String slotId, float verticalBias, float horizontalBias, String position) {
        this.slotId = slotId;
        this.verticalBias = verticalBias;
        this.horizontalBias = horizontalBias;
        this.position = position;
    }

    public float getHorizontalBias() {
        return horizontalBias;
    }

    public String getPosition() {
        return position;
    }

    public float getVerticalBias() {
        return verticalBias;
    }
}
