/*
 * Joins Property1's receiver-taking getter with KProperty's description and declares no members of
 * its own.
 */
package reflect;

public interface ExtensionProperty<T, V> extends Property1<T, V>, KProperty<V> {

}
