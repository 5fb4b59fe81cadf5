package app.event;

public class LessonReceiveFinishedEvent {
}
