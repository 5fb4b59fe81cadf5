package core.app.base.event;

public class AliasPageClosedEvent {
}
