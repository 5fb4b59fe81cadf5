package app.event;

public class TaskCourseExitEvent {
    public String courseType;

    public TaskCourseExitEvent(String courseType) {
        this.courseType = courseType;
    }
}
