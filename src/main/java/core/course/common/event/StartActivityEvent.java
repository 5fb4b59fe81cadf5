package core.course.common.event;

public class StartActivityEvent {
}
