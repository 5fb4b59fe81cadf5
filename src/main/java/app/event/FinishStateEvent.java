package app.event;

public class FinishStateEvent {
}
