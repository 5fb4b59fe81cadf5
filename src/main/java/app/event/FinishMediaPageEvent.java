package app.event;

public class FinishMediaPageEvent {
}
