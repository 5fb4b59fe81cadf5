package app.event;

public class OpenDeterMineToReviewEvent {
}
