package app.event;

public class PauseAudioEvent {
}
