package core.shared.app.event;

public class OrderDetailClosedEvent {
}
