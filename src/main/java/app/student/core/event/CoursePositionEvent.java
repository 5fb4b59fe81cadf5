package app.student.core.event;

public class CoursePositionEvent {
    public int position;

    public CoursePositionEvent(int position) {
        this.position = position;
    }
}
