/*
 * Implementers return the string their log lines are tagged with.
 */
package logging;

/**
 * Supplies the tag a component logs under.
 */
public interface TagProvider {

  String getTag();
}
