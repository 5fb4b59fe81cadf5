package app.event;

public class CourseLearnPreviousPageEvent {
}
