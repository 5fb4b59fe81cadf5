package app.event;

public class PlayStateEvent {
    public int state;
    public boolean active;

    public PlayStateEvent() {
    }

    public PlayStateEvent(int state) {
        this.state = state;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
