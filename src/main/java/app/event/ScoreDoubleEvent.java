package app.event;

public class ScoreDoubleEvent {
    public boolean show;

    public boolean isShow() {
        return show;
    }
}
