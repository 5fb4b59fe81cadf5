package app.event;

public class QcStub {
}
