package app.event;

public class OpenPageEvent {
}
