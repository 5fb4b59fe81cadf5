package app.event;

public class ReceiveSkipEvent {
}
