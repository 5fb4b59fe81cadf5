package app.event;

/**
 * Holds nothing; the class itself is the only information.
 */
public class HideExpressionQuestionEvent {
}
