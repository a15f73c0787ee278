package listeners;

/**
 * The chip removal listener under the name the activity and the exclude row import; the chips
 * take the filtering one.
 */
public interface FilterRemoveListener extends filtering.FilterRemoveListener {
}
