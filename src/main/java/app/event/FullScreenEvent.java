package app.event;

public class FullScreenEvent {
    public boolean fullScreen;
    public boolean enabled;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
