package app.event;

public class PersonShowMainEvent {
}
