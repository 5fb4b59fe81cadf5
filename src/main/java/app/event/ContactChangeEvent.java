package app.event;

public class ContactChangeEvent {
    public boolean changed;

    public boolean isChanged() {
        return changed;
    }
}
