package app.core.module.event;

public class FinishPageOpenedEvent {
}
