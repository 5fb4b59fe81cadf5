package app.event;

/**
 * No fields or methods; instances are interchangeable.
 */
public class ShoutEvent {
}
