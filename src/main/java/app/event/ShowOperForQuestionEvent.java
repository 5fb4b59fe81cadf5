package app.event;

public class ShowOperForQuestionEvent {
}
