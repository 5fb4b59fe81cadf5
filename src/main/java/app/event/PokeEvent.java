/*
 * Fieldless class whose instances differ only by their type.
 */
package app.event;

public class PokeEvent {
}
