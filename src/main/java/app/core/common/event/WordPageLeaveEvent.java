package app.core.common.event;

public class WordPageLeaveEvent {
}
