package app.event;

public class StartLearnEvent {
}
