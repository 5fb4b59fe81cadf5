package app.event;

/**
 * Empty class: no data, only its type matters.
 */
public class TagEvent {
}
