package app.event;

public class TaStub {
}
