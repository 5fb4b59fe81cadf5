/*
 * Fieldless class; instances differ from others only by type.
 */
package app.event;

public class TokenEvent {
}
