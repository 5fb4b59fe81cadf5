package app.event;

public class PageChangedEvent {
}
