package app.event;

public class PaperHomeworkSubmittedEvent {
}
