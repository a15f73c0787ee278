/*
 * Immutable event holding an optional integer code, a required payload and a priority, with
 * value-based equality.
 */
package app.model.event;

import androidx.annotation.Nullable;

final class PayloadEvent<T> extends EventBase<T> {
    @Nullable
    private final Integer code;
    private final T payload;
    private final Priority priority;

    PayloadEvent(@Nullable Integer code, T payload, Priority priority) {
        this.code = code;
        // Null payload or priority fails at construction, so later methods use them without
        // checks; a null code is allowed.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any EventBase through its getters, not only PayloadEvent, and a null code equals
        // only another null code.
        if (o instanceof EventBase) {
            EventBase other = (EventBase)o;
            return (this.code == null ? other.getCode() == null : this.code.equals(other.getCode())) && this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        Integer num = this.code;
        if (num != null) {
            i = num.hashCode();
        }
        // A null code hashes as 0, so the first step is 0 ^ 1000003 = 1000003; the multiplications
        // may overflow and wrap, which only scrambles the hash.
        return ((((i ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode() ;
    }

    @Override
    @Nullable
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
