package app.event;

/**
 * Holds no state; only the class itself can tell instances apart.
 */
public class CourseServiceTeacherMessageEvent {
}
