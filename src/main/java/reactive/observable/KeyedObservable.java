package reactive.observable;

import io.reactivex.rxjava3.core.t_2;

/**
 * An observable that carries a key.
 * 
 * @param <K> The key type.
 * @param <T> The emitted element type.
 */
public abstract class KeyedObservable<K, T> extends t_2<T> {
  
  /**
   * Set once at construction. Being package-private, only code in reactive.observable can read it.
   */
  final K key;
  
  protected KeyedObservable(K key) {
    this.key = key;
  }
}
