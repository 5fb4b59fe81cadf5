package app.event;

public class ScreenOffEvent {
}
