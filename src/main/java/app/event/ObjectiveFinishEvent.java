package app.event;

public class ObjectiveFinishEvent {
}
