package app.event;

/**
 * No members; every instance is equivalent.
 */
public class SentenceListPartMatchedEvent {
}
