/*
 * Empty class holding no data, identified solely by its type.
 */
package app.event;

public class HintEvent {
}
