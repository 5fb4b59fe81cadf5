package app.event;

public class FinishEvent {
}
