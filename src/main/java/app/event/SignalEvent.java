package app.event;

/**
 * Has no fields, so any two instances are interchangeable; only the class distinguishes it.
 */
public class SignalEvent {
}
