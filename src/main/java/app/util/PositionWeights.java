/*
 * Weight tables of ten base positions, stored in hundredths and read back as floats. Side and
 * paired variants share a base table, and lookups ignore case on both keys.
 */
package app.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * How much each attribute counts towards a player's rating at a position. The weights of a
 * position add up to 1, so a rating stays on the attributes' 1..99 scale. Attributes are named as
 * in Player.attributeNames, in any case.
 */
public final class PositionWeights {

    /**
     * Maps each upper-case position to a map from lower-case attribute name to weight. Aliased
     * positions point at the same inner map instance.
     */
    private static final Map<String, Map<String, Float>> WEIGHTS = new HashMap<>();

    static {
        // Every base table adds up to 100 hundredths. For ST: 18+13+10+10+8+7+10+2+3+4+5+10 = 100.
        put("ST", "Finishing", 18, "Positioning", 13, "Headingaccuracy", 10, "Shotpower", 10, "Reactions", 8,
                "Dribbling", 7, "Ballcontrol", 10, "Volleys", 2, "Longshotsaccuracy", 3, "Acceleration", 4,
                "Sprintspeed", 5, "Strength", 10);
        put("CF", "Finishing", 11, "Positioning", 13, "Headingaccuracy", 2, "Shotpower", 5, "Reactions", 9,
                "Dribbling", 14, "Ballcontrol", 15, "Shortpassing", 9, "Longshotsaccuracy", 4, "Vision", 8,
                "Acceleration", 5, "Sprintspeed", 5);
        put("LW", "Crossing", 9, "Dribbling", 16, "Shortpassing", 9, "Ballcontrol", 14, "Vision", 6,
                "Positioning", 9, "Reactions", 7, "Finishing", 10, "Longshotsaccuracy", 4, "Acceleration", 7,
                "Sprintspeed", 6, "Agility", 3);
        put("CAM", "Shortpassing", 16, "Vision", 14, "Ballcontrol", 15, "Positioning", 9, "Dribbling", 13,
                "Agility", 3, "Reactions", 7, "Longshotsaccuracy", 5, "Finishing", 7, "Shotpower", 5,
                "Acceleration", 4, "Longpassing", 2);
        put("LM", "Crossing", 10, "Dribbling", 15, "Shortpassing", 11, "Longpassing", 5, "Ballcontrol", 13,
                "Vision", 7, "Positioning", 8, "Reactions", 7, "Stamina", 5, "Acceleration", 7, "Sprintspeed", 6,
                "Finishing", 6);
        put("CM", "Shortpassing", 17, "Longpassing", 13, "Vision", 13, "Ballcontrol", 14, "Dribbling", 7,
                "Reactions", 8, "Interceptions", 5, "Positioning", 6, "Stamina", 6, "Longshotsaccuracy", 4,
                "Standingtackle", 5, "Agility", 2);
        put("CDM", "Shortpassing", 14, "Longpassing", 10, "Interceptions", 14, "Marking", 9, "Standingtackle", 12,
                "Slidingtackle", 5, "Ballcontrol", 10, "Reactions", 7, "Stamina", 6, "Strength", 4,
                "Aggression", 5, "Vision", 4);
        put("LWB", "Crossing", 12, "Dribbling", 4, "Shortpassing", 10, "Ballcontrol", 8, "Interceptions", 12,
                "Standingtackle", 8, "Slidingtackle", 11, "Marking", 7, "Stamina", 10, "Reactions", 8,
                "Sprintspeed", 6, "Acceleration", 4);
        put("LB", "Slidingtackle", 14, "Standingtackle", 11, "Interceptions", 12, "Marking", 8, "Stamina", 8,
                "Reactions", 8, "Crossing", 9, "Headingaccuracy", 4, "Ballcontrol", 7, "Shortpassing", 7,
                "Sprintspeed", 7, "Acceleration", 5);
        put("CB", "Marking", 14, "Standingtackle", 17, "Slidingtackle", 13, "Headingaccuracy", 10, "Strength", 10,
                "Aggression", 7, "Interceptions", 13, "Shortpassing", 5, "Ballcontrol", 4, "Reactions", 4,
                "Jumping", 3);
        // These calls must come after the put they copy. Before it, WEIGHTS.get returns null, and
        // the alias would then report null for every attribute.
        same("RW", "LW");
        same("RM", "LM");
        same("RWB", "LWB");
        same("RB", "LB");
        same("RF", "CF");
        same("LF", "CF");
        same("LS", "ST");
        same("RS", "ST");
        same("LCB", "CB");
        same("RCB", "CB");
        same("LCM", "CM");
        same("RCM", "CM");
        same("LDM", "CDM");
        same("RDM", "CDM");
        same("LAM", "CAM");
        same("RAM", "CAM");
    }

    private PositionWeights() {
    }

    /**
     * Null when the attribute does not count at the position, or the position is unknown.
     */
    public static Float getWeight(String position, String attr) {
        // A null position or attribute gives null instead of throwing.
        if (position == null || attr == null) return null;
        Map<String, Float> weights = WEIGHTS.get(position.toUpperCase(Locale.ENGLISH));
        // Example: getWeight("st", "FINISHING") looks up "ST", then "finishing", and returns
        // 0.18f. An unlisted position such as "GK" returns null.
        return weights == null ? null : weights.get(attr.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Pairs of attribute name and weight in hundredths.
     */
    private static void put(String position, Object... pairs) {
        // The pairs must alternate String and Integer. A wrong type or an odd count throws while
        // the class initialises.
        Map<String, Float> weights = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // Dividing by 100f turns 18 into 0.18f. Attribute names are lower-cased here so that
            // getWeight can match them in any case.
            weights.put(((String) pairs[i]).toLowerCase(Locale.ENGLISH), ((Integer) pairs[i + 1]) / 100f);
        }
        WEIGHTS.put(position, weights);
    }

    private static void same(String position, String as) {
        // Shares the map rather than copying it.
        WEIGHTS.put(position, WEIGHTS.get(as));
    }
}
