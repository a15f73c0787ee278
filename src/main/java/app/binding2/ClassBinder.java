package app.binding2;

import androidx.annotation.NonNull;

import app.observers.EventObserver;

/**
 * The self-bounded T lets subscribe return the implementing type, so calls can be chained.
 */
public interface ClassBinder<T extends ClassBinder<T>> {

    /**
     * Subscribe the observer on the specific event
     * @param event The class of the event
     * @param observer The observer to be notified on the event
     * @param <U> Type of the event
     * @return The class that implements ClassBinder
     */
    @NonNull
    <U> T subscribe(@NonNull Class<U> event, @NonNull EventObserver<? super U> observer);

}
