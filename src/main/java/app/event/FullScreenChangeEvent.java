package app.event;

public class FullScreenChangeEvent {
    public boolean fullScreen;
    public boolean active;

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isActive() {
        return active;
    }

    public boolean getValue() {
        return fullScreen;
    }
}
