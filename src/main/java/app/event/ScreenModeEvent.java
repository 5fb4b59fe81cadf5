package app.event;

public class ScreenModeEvent {
    public boolean fullScreen;
    public boolean enabled;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
