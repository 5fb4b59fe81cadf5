package core.student.app.event;

public class InternationalCourseRefreshEvent {
}
