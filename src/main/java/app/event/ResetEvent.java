package app.event;

public class ResetEvent {
}
