package app.event;

public class ScheduleUpdatedEvent {
}
