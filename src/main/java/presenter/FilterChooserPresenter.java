/*
 * Makes every chooser presenter answer the base refreshItems hook by running its own reload; it
 * keeps no state of its own.
 */
package presenter;

/**
 * Base of a chooser's presenter that reloads its list whenever the filters change, so the marks
 * follow filters added or removed elsewhere.
 */
public abstract class FilterChooserPresenter extends BasePresenter {

    public abstract void reload();

    @Override
    public void refreshItems() {
        reload();
    }
}
