package app.event;

/**
 * Holds no state; any instance equals another in content.
 */
public class EnterNextCourseEvent {
}
