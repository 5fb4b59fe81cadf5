package app.common.core.event;

public class SentenceProgressEvent {
    public boolean value;

    public SentenceProgressEvent(boolean value) {
        this.value = value;
    }
}
