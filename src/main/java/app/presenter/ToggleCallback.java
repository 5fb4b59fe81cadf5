/*
 * Callback contract with a bare toggle event and a toggle event carrying a boolean state.
 */
package app.presenter;

public interface ToggleCallback {
    void onToggle();

    void onToggleState(boolean state);
}
