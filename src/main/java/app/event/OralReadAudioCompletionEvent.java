package app.event;

/**
 * An empty type with no fields, constructors or methods.
 */
public class OralReadAudioCompletionEvent {
}
