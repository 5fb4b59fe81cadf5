package app.event;

public class LearnPageDestroyedEvent {
}
