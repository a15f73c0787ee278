/*
 * Marker interface that adds no members to Dagger's Factory.
 */
package di.provider;

import dagger.internal.Factory;

public interface ScopedProvider<T> extends Factory<T>{
}
