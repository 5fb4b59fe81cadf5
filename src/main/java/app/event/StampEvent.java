package app.event;

/**
 * Declares no state; only its class carries meaning.
 */
public class StampEvent {
}
