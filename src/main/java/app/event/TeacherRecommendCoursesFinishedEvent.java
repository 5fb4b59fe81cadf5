package app.event;

/**
 * Carries no data; instances are interchangeable.
 */
public class TeacherRecommendCoursesFinishedEvent {
}
