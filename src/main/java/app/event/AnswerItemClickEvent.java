package app.event;

public class AnswerItemClickEvent {
}
