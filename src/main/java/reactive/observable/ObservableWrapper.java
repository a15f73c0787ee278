package reactive.observable;

import operators.SingleWrapper;

import io.reactivex.rxjava3.core.t_2;

import hooks.ReactiveHooks;

import subscriptions.Subscription;

import subscribers.Subscriber;

public abstract class ObservableWrapper<T> extends t_2<T> {
  
  public abstract void subscribeActual(Subscriber<? super Subscription> subscriber);
  
  public abstract void dispose();
  
  public t_2<T> wrap() {
    // Callers get whatever ReactiveHooks.hook returns for a new SingleWrapper around this, not
    // this instance.
    return ReactiveHooks.hook(new SingleWrapper<>(this));
  }
}
