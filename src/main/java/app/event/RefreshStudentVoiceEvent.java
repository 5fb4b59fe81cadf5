package app.event;

public class RefreshStudentVoiceEvent {
}
