package app.event;

public class EbStub {
}
