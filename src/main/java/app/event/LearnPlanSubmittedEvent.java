package app.event;

public class LearnPlanSubmittedEvent {
}
