package app.event;

public class ReleaseAudioEvent {
}
