/*
 * One callback with no arguments: it carries only the notice that the ad request is ready.
 */
package filter;

/**
 * A screen that shows its ads once the ad request the app posts is ready.
 */
public interface FilterResultView {
    void onReady();
}
