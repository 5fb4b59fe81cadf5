package app.common.core.event;

public class ItemResetEvent {
    public boolean value;

    public ItemResetEvent(boolean value) {
        this.value = value;
    }
}
