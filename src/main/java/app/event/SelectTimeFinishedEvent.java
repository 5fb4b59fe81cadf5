package app.event;

public class SelectTimeFinishedEvent {
}
