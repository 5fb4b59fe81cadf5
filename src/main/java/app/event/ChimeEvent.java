/*
 * Empty class with no state, identified only by its type.
 */
package app.event;

public class ChimeEvent {
}
