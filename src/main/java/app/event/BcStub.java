package app.event;

public class BcStub {
}
