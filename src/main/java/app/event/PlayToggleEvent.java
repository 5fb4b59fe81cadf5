package app.event;

public class PlayToggleEvent {
}
