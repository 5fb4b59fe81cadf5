package app.event;

public class XcStub {
}
