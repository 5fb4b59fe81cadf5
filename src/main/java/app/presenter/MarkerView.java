/*
 * Marker interface that declares no methods, so implementing it adds no behaviour.
 */
package app.presenter;

public interface MarkerView {
}
