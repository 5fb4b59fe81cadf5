package app.event;

public class PersonInfoRefreshEvent {
}
