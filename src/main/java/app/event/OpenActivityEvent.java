package app.event;

public class OpenActivityEvent {
}
