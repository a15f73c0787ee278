/*
 * Callback that the team players presenter calls each time an ad request event arrives.
 */
package teamplayers;

/**
 * The squad list of the team screen, told when the ads it holds a row for are ready.
 */
public interface TeamPlayersView {
    void showLoading();
}
