/*
 * Callback that receives the chosen item as a plain Object, which callers cast to the expected
 * type.
 */
package dialogs;

public interface ItemSelectionListener {
    void onSelected(Object item);
}
