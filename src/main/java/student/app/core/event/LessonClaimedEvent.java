package student.app.core.event;

public class LessonClaimedEvent {
}
