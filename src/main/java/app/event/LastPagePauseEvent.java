package app.event;

public class LastPagePauseEvent {
}
