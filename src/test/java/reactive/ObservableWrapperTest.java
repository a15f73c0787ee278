/*
 * Checks that ObservableWrapper.wrap turns a source that emits through the reactive-streams
 * Subscriber path into an Observable. It also checks that disposing the observer cancels the
 * subscription and then disposes the wrapper.
 */
package reactive;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.observers.TestObserver;
import reactive.observable.ObservableWrapper;

public class ObservableWrapperTest {

    @Test
    public void wrappedSourceDeliversItsItemsAndIsDisposedWithTheObserver() {
        List<String> calls = new ArrayList<>();
        ObservableWrapper<String> source = new ObservableWrapper<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                // Throwing here proves that wrap never subscribes through the Observer overload.
                throw new UnsupportedOperationException();
            }

            @Override
            public void subscribeActual(Subscriber<? super String> subscriber) {
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                        // The items are pushed from inside request, so they only arrive if wrap
                        // asks for demand.
                        calls.add("request " + n);
                        subscriber.onNext("a");
                        subscriber.onNext("b");
                    }

                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }
                });
            }

            @Override
            public void dispose() {
                calls.add("dispose");
            }
        };

        TestObserver<String> observer = source.wrap().test();
        observer.assertValues("a", "b");
        observer.dispose();
        // Demand is unbounded (Long.MAX_VALUE), and on dispose the subscription is cancelled
        // before the wrapper's own dispose runs.
        assertEquals("[request " + Long.MAX_VALUE + ", cancel, dispose]", calls.toString());
    }
}
