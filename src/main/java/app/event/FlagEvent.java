package app.event;

public class FlagEvent {
    public boolean directLeft;
    public boolean directRight;

    public FlagEvent(boolean directLeft, boolean directRight) {
        this.directLeft = directLeft;
        this.directRight = directRight;
    }

    public boolean isDirectLeft() {
        return directLeft;
    }

    public boolean isDirectRight() {
        return directRight;
    }
}
