package app.event;

public class CourseCheckEvent {
}
