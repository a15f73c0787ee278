// Stand-in for Firebase components' Deferred (not served): a dependency that may arrive later.
// The component runtime implements it and hands it in.
package deferred;

public interface Deferred<T> {

  /** Runs the handler once the value is there: at once if it already is. */
  void whenAvailable(DeferredHandler<T> handler);

  interface DeferredHandler<T> {
    void handle(DeferredResult<T> result);
  }
}
