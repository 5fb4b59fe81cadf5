package app.event;

public class SwipeRightEvent {
}
