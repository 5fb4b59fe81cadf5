/*
 * Empty class with no state; only the type carries meaning.
 */
package app.event;

public class PromptEvent {
}
