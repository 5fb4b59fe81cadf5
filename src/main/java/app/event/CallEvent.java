/*
 * No fields or methods; an instance stands for its type alone.
 */
package app.event;

public class CallEvent {
}
