package app.event;

public class GradingUpdatedEvent {
}
