package app.event;

public class MediaPauseEvent {
    public boolean pause;

    public boolean isPause() {
        return pause;
    }
}
