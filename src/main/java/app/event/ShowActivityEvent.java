package app.event;

public class ShowActivityEvent {
}
