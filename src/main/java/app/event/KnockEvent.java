/*
 * Empty class; only the type of an instance carries meaning.
 */
package app.event;

public class KnockEvent {
}
