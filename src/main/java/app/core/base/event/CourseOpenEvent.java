package app.core.base.event;

public class CourseOpenEvent {
}
