package app.event;

public class ReceiveFailedEvent {
}
