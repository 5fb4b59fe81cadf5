package app.event;

public class LessonReceivedEvent {
}
