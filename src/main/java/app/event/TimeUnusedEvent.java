package app.event;

public class TimeUnusedEvent {
}
