package app.event;

public class BeforePageEvent {
}
