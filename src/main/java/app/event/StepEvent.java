package app.event;

/**
 * Empty class; only its type distinguishes it.
 */
public class StepEvent {
}
