package app.course;

public class CourseCompleteEvent {
}
