/*
 * Adds three calls to the inherited EventListener ones. fetchSquads takes a page number and a
 * string-to-string filter map.
 */
package lifecycle;

import eventbus.EventListener;

import java.util.Map;

/**
 * The community squads presenter as its screen drives it.
 */
public interface PresenterLifecycle extends EventListener {
    void fetchSquads(int page, Map<String, String> filter);

    void onResume();

    void clear();
}
