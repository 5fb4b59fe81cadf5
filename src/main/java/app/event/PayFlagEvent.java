package app.event;

public class PayFlagEvent {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
