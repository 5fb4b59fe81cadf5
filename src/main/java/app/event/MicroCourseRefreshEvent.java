package app.event;

/**
 * An empty declaration with no fields, constructors or methods.
 */
public class MicroCourseRefreshEvent {
}
