package app.event;

public class DrawRecordStateEvent {
}
