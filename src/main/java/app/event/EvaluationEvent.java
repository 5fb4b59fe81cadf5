package app.event;

public class EvaluationEvent {
}
