package app.event;

public class StopOriginalVoiceEvent {
}
