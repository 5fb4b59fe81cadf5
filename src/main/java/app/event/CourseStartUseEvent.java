package app.event;

/**
 * An empty type carrying no fields or behaviour.
 */
public class CourseStartUseEvent {
}
