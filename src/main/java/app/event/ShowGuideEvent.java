package app.event;

public class ShowGuideEvent {
}
