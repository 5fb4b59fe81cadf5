package app.shared.core.event;

public class AutoStartNextCourseEvent {
}
