package app.event;

public class ShowNextEvent {
}
