/*
 * No fields or methods; instances stand for their type alone.
 */
package app.event;

public class WhistleEvent {
}
