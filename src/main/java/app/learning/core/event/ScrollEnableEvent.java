package app.learning.core.event;

public class ScrollEnableEvent {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
