package app.module.core.event;

public class CloseRequestEvent {
}
