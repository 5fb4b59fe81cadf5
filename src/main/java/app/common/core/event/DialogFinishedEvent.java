package app.common.core.event;

public class DialogFinishedEvent {
}
