package app.home;

/**
 * The home screen as its presenter, HomeFragment2, sees it: the presenter holds it between
 * setPresenter and detachView and asks nothing of it.
 */
public interface BaseViewHolder {
}
