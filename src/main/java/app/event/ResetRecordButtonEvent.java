package app.event;

public class ResetRecordButtonEvent {
}
