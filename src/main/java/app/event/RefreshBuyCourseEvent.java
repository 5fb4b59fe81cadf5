package app.event;

public class RefreshBuyCourseEvent {
}
