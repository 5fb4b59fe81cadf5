package app.event;

public class PersonInfoChangedEvent {
}
