package app.event;

public class SpeechResultEvent {
}
