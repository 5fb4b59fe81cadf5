package app.student.core.event;

public class WordsTodayRefreshEvent {
    public String courseId;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
