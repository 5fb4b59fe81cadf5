package app.event;

public class AcceptationRefreshEvent {
}
