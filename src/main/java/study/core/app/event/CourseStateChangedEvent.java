package study.core.app.event;

public class CourseStateChangedEvent {
}
