package app.event;

public class DismissLoadingEvent {
}
