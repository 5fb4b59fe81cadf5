package app.event;

public class CourseRefreshEvent {
    public boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
