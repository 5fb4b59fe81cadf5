package app.event;

public class ListeningTimeRefreshEvent {
}
