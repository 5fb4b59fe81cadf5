package app.core.speech;

/**
 * Base of the presenter contracts that views hold.
 */
public interface NextEvent {
}
