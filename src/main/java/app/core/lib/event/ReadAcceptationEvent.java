package app.core.lib.event;

public class ReadAcceptationEvent {
}
