package app.event;

/**
 * No members at all; the type alone is meaningful.
 */
public class CourseSessionMissingEvent {
}
