package app.event;

public class RcStub {
}
