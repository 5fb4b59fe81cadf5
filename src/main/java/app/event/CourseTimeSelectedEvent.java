package app.event;

public class CourseTimeSelectedEvent {
}
