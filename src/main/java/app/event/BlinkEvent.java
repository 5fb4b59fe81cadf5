/*
 * Fieldless, methodless class whose instances differ from others only by type.
 */
package app.event;

public class BlinkEvent {
}
