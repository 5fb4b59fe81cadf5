/*
 * Fieldless class; an instance conveys its type and nothing else.
 */
package app.event;

public class NudgeEvent {
}
