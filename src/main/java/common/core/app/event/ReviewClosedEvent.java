package common.core.app.event;

public class ReviewClosedEvent {
}
