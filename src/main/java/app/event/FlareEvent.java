/*
 * Empty class with no fields; an instance stands for its type.
 */
package app.event;

public class FlareEvent {
}
