package app.event;

public class ShowMainEvent {
}
