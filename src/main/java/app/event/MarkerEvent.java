/*
 * Fieldless class; instances are distinguished by type alone.
 */
package app.event;

public class MarkerEvent {
}
