package app.event;

/**
 * Holds no state; only the type is meaningful.
 */
public class CourseLearnLastMediaPageEvent {
}
