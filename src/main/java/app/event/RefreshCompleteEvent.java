package app.event;

public class RefreshCompleteEvent {
}
