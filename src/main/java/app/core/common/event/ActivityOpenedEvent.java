package app.core.common.event;

public class ActivityOpenedEvent {
}
