package app.main.core.event;

public class LevelSelectedEvent {
}
