/*
 * LoginChecker calls onDataBound on the view it was holding once a send finishes.
 */
package login;

/**
 * A view that redraws itself from its bound data when asked to.
 */
public interface DataBindable {
    void onDataBound();
}
