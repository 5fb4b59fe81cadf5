package app.event;

/**
 * Holds nothing; instances are interchangeable and only the class matters.
 */
public class TapEvent {
}
