package replay;

/**
 * The replies panel as ReplaysPresenter sees it.
 */
public interface ReplaysView {
}
