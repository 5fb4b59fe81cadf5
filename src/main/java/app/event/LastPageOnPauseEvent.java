package app.event;

public class LastPageOnPauseEvent {
}
