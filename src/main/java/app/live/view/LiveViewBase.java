/*
 * Empty base interface that LiveView extends, declaring no methods.
 */
package app.live.view;

public interface LiveViewBase {
}
