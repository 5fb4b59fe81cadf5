package app.shared.core.event;

public class ProgressRefreshEvent {
}
