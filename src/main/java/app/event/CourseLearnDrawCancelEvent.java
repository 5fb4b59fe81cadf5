package app.event;

public class CourseLearnDrawCancelEvent {
}
