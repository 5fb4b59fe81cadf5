package app.app.event;

public class WordMatchedEvent {
}
