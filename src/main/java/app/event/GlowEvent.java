/*
 * No fields or methods; instances differ only by their type.
 */
package app.event;

public class GlowEvent {
}
