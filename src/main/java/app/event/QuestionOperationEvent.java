package app.event;

public class QuestionOperationEvent {
}
