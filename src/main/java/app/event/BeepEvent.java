/*
 * Has no fields or methods, so only its type tells instances apart.
 */
package app.event;

public class BeepEvent {
}
