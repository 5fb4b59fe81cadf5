package app.event;

public class HomeRefreshEvent {
}
