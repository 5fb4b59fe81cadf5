package app.student.shared.event;

public class VideoLayoutEvent {
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
