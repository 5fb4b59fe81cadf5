package app.core.main.event;

public class AudioPlayStateEvent {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
