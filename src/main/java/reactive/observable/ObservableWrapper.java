package reactive.observable;

import operators.SingleWrapper;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import reactive.Subscriber;

public abstract class ObservableWrapper<T> extends Observable<T> {
  
  public abstract void subscribeActual(Subscriber<? super T> subscriber);
  
  public abstract void dispose();
  
  public Observable<T> wrap() {
    // Callers get whatever RxJavaPlugins.onAssembly returns for a new SingleWrapper around this, not
    // this instance.
    return RxJavaPlugins.onAssembly(new SingleWrapper<>(this));
  }
}
