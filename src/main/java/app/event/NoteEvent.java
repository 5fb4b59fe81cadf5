/*
 * No fields or methods; instances stand for their type only.
 */
package app.event;

public class NoteEvent {
}
