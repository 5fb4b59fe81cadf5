package app.event;

public class ResetButtonEvent {
}
