/*
 * Single-method callback passed to each row holder's bind, and it receives one item of type T.
 */
package app.list;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}
