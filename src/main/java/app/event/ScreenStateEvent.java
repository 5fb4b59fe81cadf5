package app.event;

public class ScreenStateEvent {
    public boolean value;
    public boolean active;
    public boolean fullScreen;
    public boolean screenOff;

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isScreenOff() {
        return screenOff;
    }
}
