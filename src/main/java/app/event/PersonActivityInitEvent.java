package app.event;

/**
 * An empty declaration with no state.
 */
public class PersonActivityInitEvent {
}
