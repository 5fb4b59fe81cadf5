package app.student.core.event;

public class FrequentRecordEvent {
    public boolean value;

    public FrequentRecordEvent(boolean value) {
        this.value = value;
    }
}
