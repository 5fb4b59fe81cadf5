package app.event;

public class RecordBtnStateEvent {
}
