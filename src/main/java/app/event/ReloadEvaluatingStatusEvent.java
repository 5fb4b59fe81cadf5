package app.event;

public class ReloadEvaluatingStatusEvent {
}
