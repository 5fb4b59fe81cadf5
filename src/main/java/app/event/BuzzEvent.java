/*
 * Empty class; instances hold no data, only their distinct type.
 */
package app.event;

public class BuzzEvent {
}
