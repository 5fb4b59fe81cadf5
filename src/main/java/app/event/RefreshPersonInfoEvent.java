package app.event;

public class RefreshPersonInfoEvent {
}
