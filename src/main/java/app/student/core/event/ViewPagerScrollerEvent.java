package app.student.core.event;

public class ViewPagerScrollerEvent {
    public boolean directLeft;
    public boolean directRight;

    public boolean isDirectLeft() {
        return directLeft;
    }

    public boolean isDirectRight() {
        return directRight;
    }
}
