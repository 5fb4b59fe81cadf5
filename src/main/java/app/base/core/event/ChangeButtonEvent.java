package app.base.core.event;

public class ChangeButtonEvent {
    public boolean initial;

    public boolean isInitial() {
        return initial;
    }
}
