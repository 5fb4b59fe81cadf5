package app.event;

public class TaskCourseEvent {
}
