package app.event;

public class PersonPageInitEvent {
}
