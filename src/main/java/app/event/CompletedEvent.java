package app.event;

public class CompletedEvent {
}
