package app.event;

public class RecordStateEvent {
    public int state;
    public boolean recording;

    public RecordStateEvent(int state) {
        this.state = state;
    }

    public RecordStateEvent(boolean recording) {
        this.recording = recording;
    }
}
