package app.main.core.event;

public class ReviewClassReceivedEvent {
}
