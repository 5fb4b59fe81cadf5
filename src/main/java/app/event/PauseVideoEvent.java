package app.event;

public class PauseVideoEvent {
}
