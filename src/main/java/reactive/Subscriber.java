/*
 * Declares four callbacks for a consumer: the subscription handle, each item, completion and
 * failure.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);
}
