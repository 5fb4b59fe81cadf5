package app.event;

public class MicroClassEndEvent {
}
