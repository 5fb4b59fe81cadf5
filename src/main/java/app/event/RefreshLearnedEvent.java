package app.event;

public class RefreshLearnedEvent {
}
