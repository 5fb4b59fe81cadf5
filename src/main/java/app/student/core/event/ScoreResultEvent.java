package app.student.core.event;

public class ScoreResultEvent {
}
