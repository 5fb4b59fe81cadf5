package app.learning.core.event;

public class GuideEvent {
}
