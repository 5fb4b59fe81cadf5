/*
 * Empty class; instances hold no data and have no behavior.
 */
package app.event;

public class ClickEvent {
}
