package app.event;

public class SpellPartMatchedEvent {
}
