package app.event;

public class SubjectiveHalfEvent {
}
