package app.event;

public class VideoFullScreenEvent {
    public boolean fullScreen;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
