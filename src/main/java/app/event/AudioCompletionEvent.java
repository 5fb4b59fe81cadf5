package app.event;

public class AudioCompletionEvent {
}
