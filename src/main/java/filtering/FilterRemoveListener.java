/*
 * Declares one abstract method, so a lambda or method reference can implement it.
 */
package filtering;

import app.filter2.FilterItem;

/**
 * Receives the filter of a chip that the user tapped to remove.
 */
public interface FilterRemoveListener {
    void onRemove(FilterItem item);
}
