package app.event;

public class CourseCheckDoneEvent {
}
