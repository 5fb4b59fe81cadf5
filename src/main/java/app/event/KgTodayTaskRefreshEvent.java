package app.event;

public class KgTodayTaskRefreshEvent {
}
