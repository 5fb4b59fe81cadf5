package app.event;

public class TodayTaskLoadedEvent {
}
