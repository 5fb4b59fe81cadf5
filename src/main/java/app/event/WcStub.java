package app.event;

public class WcStub {
}
