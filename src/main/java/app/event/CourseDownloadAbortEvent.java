package app.event;

/**
 * Declares no members; instances carry nothing beyond their type.
 */
public class CourseDownloadAbortEvent {
}
