package app.event;

public class FullScreenStateEvent {
    public boolean fullScreen;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
