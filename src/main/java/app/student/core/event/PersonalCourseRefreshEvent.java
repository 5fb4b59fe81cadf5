package app.student.core.event;

public class PersonalCourseRefreshEvent {
    public String courseId;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
