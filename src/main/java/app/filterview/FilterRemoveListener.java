package app.filterview;

/**
 * The chip removal listener under the name the community squads screen imports; the chips take
 * the filtering one.
 */
public interface FilterRemoveListener extends filtering.FilterRemoveListener {
}
