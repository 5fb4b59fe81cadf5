package app.event;

public class VideoSizeEvent {
    public boolean fullScreen;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
