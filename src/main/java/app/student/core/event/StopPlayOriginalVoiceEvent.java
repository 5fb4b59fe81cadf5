package app.student.core.event;

public class StopPlayOriginalVoiceEvent {
}
