package app.event;

public class LearnedRefreshEvent {
}
