package app.event;

public class RefreshLearnPlanEvent {
    public boolean fromTestCourse;

    public boolean isFromTestCourse() {
        return fromTestCourse;
    }
}
