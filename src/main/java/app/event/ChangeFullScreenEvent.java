package app.event;

public class ChangeFullScreenEvent {
    public boolean fullScreen;

    public boolean isFullScreen() {
        return fullScreen;
    }
}
