package app.event;

public class LearnResultExitEvent {
}
