package app.event;

/**
 * Inactive by default: active stays false until setActive(true) is called.
 */
public class ActiveFlag {
    public boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }
}
