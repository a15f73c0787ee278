// Stand-in for Firebase components' provider of an arrived deferred value (not served).
package deferred;

public interface DeferredResult<T> {
  T get();
}
