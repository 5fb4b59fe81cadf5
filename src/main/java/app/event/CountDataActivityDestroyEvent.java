package app.event;

/**
 * An empty class; instances hold no state.
 */
public class CountDataActivityDestroyEvent {
}
