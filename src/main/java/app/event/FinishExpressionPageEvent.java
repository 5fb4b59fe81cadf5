package app.event;

public class FinishExpressionPageEvent {
}
