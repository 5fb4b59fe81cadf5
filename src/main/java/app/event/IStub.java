package app.event;

public class IStub {
}
