package app.event;

/**
 * Carries no data; every instance is equivalent.
 */
public class SnapEvent {
}
