package app.event;

public class ReferenceClickableEvent {
}
