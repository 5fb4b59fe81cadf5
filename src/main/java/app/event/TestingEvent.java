package app.event;

public class TestingEvent {
    public boolean testing;

    public boolean isTesting() {
        return testing;
    }
}
