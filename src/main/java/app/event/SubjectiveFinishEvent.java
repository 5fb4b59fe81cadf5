package app.event;

public class SubjectiveFinishEvent {
}
