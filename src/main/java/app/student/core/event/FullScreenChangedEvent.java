package app.student.core.event;

public class FullScreenChangedEvent {
    public boolean fullScreen;

    public boolean isFullScreen() {
        return fullScreen;
    }
}
