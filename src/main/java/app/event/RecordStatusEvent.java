package app.event;

public class RecordStatusEvent {
    public int status;
    public int count;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
