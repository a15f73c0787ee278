/*
 * The declared order is DEFAULT, VERY_LOW, HIGHEST, so ordinal order does not rank urgency.
 */
package app.model.event;

/**
 * How urgently an event is to be delivered.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
