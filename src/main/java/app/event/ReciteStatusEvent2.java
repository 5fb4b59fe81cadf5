package app.event;

public class ReciteStatusEvent2 {
    public boolean value;

    public ReciteStatusEvent2(boolean value) {
        this.value = value;
    }
}
