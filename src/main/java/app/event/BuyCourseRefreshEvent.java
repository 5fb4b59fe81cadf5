package app.event;

public class BuyCourseRefreshEvent {
}
