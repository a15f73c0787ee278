package app.filter2;

import java.util.regex.Pattern;

/*
 * positions - it can contain backslash character that should be replaced by comma, or 'comma' character that should not be replaced
 * */
public class PositionFilter extends FilterItem {

    private String positions;

    public PositionFilter(String positions) {
        this.positions = positions;
    }

    @Override
    public String getLabel() {
        if (positions == null) return null;
        // Re-joins the comma list with ", " for display. For example, "GK,CB" is shown as "GK,
        // CB".
        String[] positionsSplitted = positions.split(",");
        String pos = "";
        for (String p : positionsSplitted) {
            pos += p + ", ";
        }
        if (pos.length() < 2) {
            return pos;
        }
        return pos.substring(0, pos.length() - 2); // remove trailing ", "
    }

    /**
     * Removes the position if it is present and appends it otherwise. positions must be non-null.
     * Matching compares whole comma-separated entries.
     */
    public void togglePosition(String position) {
        Pattern entry = Pattern.compile("(?<![^,])" + Pattern.quote(position) + "(?![^,])");
        if (entry.matcher(positions).find()) {
            positions = entry.matcher(positions).replaceAll("");
            // Removing from the middle leaves a double comma. For example, "GK,CB,ST" minus "CB"
            // gives "GK,,ST", which becomes "GK,ST".
            positions = positions.replace(",,", ",");
            // If the position was the only entry, it is put back, so the list never becomes empty.
            if (positions.length() == 0) {
                positions = position;
            } else if (positions.substring(positions.length() - 1).equals(",")) {
                positions = positions.substring(0, positions.length() - 1);
            } else if (positions.startsWith(",")) {
                positions = positions.substring(1, positions.length());
            }
        } else {
            positions += "," + position;
        }
    }

    @Override
    public String getType() {
        return "position";
    }

    @Override
    public String getValue() {
        // Backslashes are sent as commas, as described in the class comment.
        return positions.replace("\\", ",");
    }
}
