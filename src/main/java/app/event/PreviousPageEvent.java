package app.event;

public class PreviousPageEvent {
}
