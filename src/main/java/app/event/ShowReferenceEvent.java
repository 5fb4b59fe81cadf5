package app.event;

public class ShowReferenceEvent {
}
