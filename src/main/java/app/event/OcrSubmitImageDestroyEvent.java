package app.event;

/**
 * An empty type; any two instances carry identical, nonexistent state.
 */
public class OcrSubmitImageDestroyEvent {
}
