/*
 * Mutable enabled flag, false by default, read through getEnabled and written through setEnabled.
 */
package app.event;

public class ToggleState {
    public boolean enabled;

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean pEnabled) {
        this.enabled = pEnabled;
    }
}
