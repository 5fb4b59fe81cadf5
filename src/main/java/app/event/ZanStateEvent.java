package app.event;

public class ZanStateEvent {
}
