/*
 * Every list row exposes just one layout resource id.
 */
package app.list;

/**
 * A row of an ItemListAdapter list. The layout id is both the row's view type and the key that
 * picks its holder.
 */
public interface ListItem {
    int getLayoutId();
}
