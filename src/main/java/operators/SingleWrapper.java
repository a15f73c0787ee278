/*
 * Bridges a Reactive Streams style source to an RxJava Observable by forwarding each signal one to
 * one.
 */
package operators;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import reactive.Subscriber;
import reactive.observable.ObservableWrapper;

/**
 * Observable view of an ObservableWrapper: each observer is subscribed to the source as a
 * Subscriber that requests every item. Disposing the observer cancels its subscription and
 * disposes the source.
 */
public final class SingleWrapper<T> extends Observable<T> {
  private final ObservableWrapper<T> source;

  public SingleWrapper(ObservableWrapper<T> source) {
    this.source = source;
  }

  @Override
  protected void subscribeActual(Observer<? super T> observer) {
    source.subscribeActual(new Subscriber<T>() {
      @Override
      public void onSubscribe(Subscription subscription) {
        // The observer gets its Disposable before any item is requested, so it can dispose before
        // the first onNext.
        observer.onSubscribe(Disposable.fromRunnable(() -> {
          subscription.cancel();
          source.dispose();
        }));
        // Long.MAX_VALUE is the Reactive Streams value for unbounded demand, so backpressure never
        // holds the source back.
        subscription.request(Long.MAX_VALUE);
      }

      @Override
      public void onComplete() {
        observer.onComplete();
      }

      @Override
      public void onError(Throwable throwable) {
        observer.onError(throwable);
      }

      @Override
      public void onNext(T item) {
        observer.onNext(item);
      }
    });
  }
}
