package app.event;

public class OrderCreatedEvent {
}
