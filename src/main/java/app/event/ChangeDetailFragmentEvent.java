package app.event;

public class ChangeDetailFragmentEvent {
}
