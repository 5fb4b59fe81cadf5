/*
 * Empty class; an instance carries no data beyond its own type.
 */
package app.event;

public class BeaconEvent {
}
