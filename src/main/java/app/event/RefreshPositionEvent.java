package app.event;

public class RefreshPositionEvent {
}
