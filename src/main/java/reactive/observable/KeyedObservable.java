package reactive.observable;

import io.reactivex.rxjava3.core.Observable;

/**
 * An observable that carries a key.
 * 
 * @param <K> The key type.
 * @param <T> The emitted element type.
 */
public abstract class KeyedObservable<K, T> extends Observable<T> {
  
  /**
   * Set once at construction. Being package-private, only code in reactive.observable can read it.
   */
  final K key;
  
  protected KeyedObservable(K key) {
    this.key = key;
  }
}
