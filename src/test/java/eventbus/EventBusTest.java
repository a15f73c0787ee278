/*
 * Checks that an event posted on the bus from an EventBusModule reaches a presenter that got its
 * bus through BasePresenterInjector and registered itself. It also checks that detachView disposes
 * what the presenter added and stops further delivery. Receiver keeps every event it is given, in
 * order, so the list size tells how many deliveries happened.
 */
package eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import base.BasePresenter;
import base.BasePresenterInjector;
import events.PlayerSelectedEvent;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The component's one bus delivers what is posted to the presenters registered on it. */
public class EventBusTest {
    static class Receiver extends BasePresenter implements EventListener {
        final List<Object> received = new ArrayList<>();

        void attach(Disposable request) {
            register(this);
            addDisposable(request);
        }

        @Override
        public void onEvent(Object event) {
            received.add(event);
        }
    }

    @Test
    public void postedEventReachesRegisteredPresenterUntilItDetaches() {
        EventBusModule module = new EventBusModule();
        EventBus bus = EventBusFactory.provideEventBus(module);
        Receiver receiver = new Receiver();
        // A second provideEventBus call on the same module is injected here, so the first
        // assertion only passes if both calls yield one shared bus.
        BasePresenterInjector.injectEventBus(receiver, EventBusFactory.provideEventBus(module));
        Disposable request = Disposable.empty();
        receiver.attach(request);

        bus.post(new PlayerSelectedEvent("158023", 7));
        assertEquals("158023", ((PlayerSelectedEvent) receiver.received.get(0)).getPlayerId());

        // After detaching, the disposable added in attach must be disposed, and the next post must
        // leave received at one entry.
        receiver.detachView();
        assertTrue(request.isDisposed());
        bus.post(new PlayerSelectedEvent("1", 7));
        assertEquals(1, receiver.received.size());
    }
}
