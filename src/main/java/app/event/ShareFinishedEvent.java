package app.event;

public class ShareFinishedEvent {
}
