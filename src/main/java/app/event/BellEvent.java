/*
 * Empty class; any meaning comes from the type alone, with no state.
 */
package app.event;

public class BellEvent {
}
