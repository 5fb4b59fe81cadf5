package app.event;

/**
 * No members; any instance equals another in content.
 */
public class AwardScreenClosedEvent {
}
