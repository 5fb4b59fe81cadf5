package app.event;

public class CloseActivityEvent {
}
