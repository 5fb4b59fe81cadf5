package app.event;

public class YStub {
}
