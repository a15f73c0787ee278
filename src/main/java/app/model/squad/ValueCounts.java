/*
 * Pairs a map of string keys to counts with a total; the constructor keeps the caller's map
 * itself, not a copy.
 */
package app.model.squad;

import java.util.HashMap;

public class ValueCounts {
    private HashMap<String, Integer> counts;
    private static final Integer DEFAULT_VALUE = 0;

    private Integer total;

    public ValueCounts(HashMap<String, Integer> counts, Integer total) {
        this.counts = counts;
        this.total = total;
    }


    public HashMap<String, Integer> getCounts() {
        return counts;
    }
}
