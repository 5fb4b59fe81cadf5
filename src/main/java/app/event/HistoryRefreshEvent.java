package app.event;

public class HistoryRefreshEvent {
}
