package app.event;

/**
 * An empty body; no data travels with an instance.
 */
public class CourseLearnExpressionPageFinishEvent {
}
