package app.event;

public class TextbookChangedEvent {
}
