package app.event;

public class RefreshAcceptationEvent {
}
