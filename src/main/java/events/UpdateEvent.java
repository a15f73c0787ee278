package events;

/**
 * Posted once the versions of every game year are cached, so screens showing years and versions refresh.
 */
public class UpdateEvent {
}
