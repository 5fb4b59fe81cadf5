/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package app.ui.contract;

public interface EmptyMarker {
}
