/*
 * Empty class with no state; an instance conveys nothing but its type.
 */
package app.event;

public class BlipEvent {
}
