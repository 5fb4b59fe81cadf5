package app.event;

public class ActiveStateEvent {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
