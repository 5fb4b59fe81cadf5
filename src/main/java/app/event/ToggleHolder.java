/*
 * Holds one enabled flag, which is false until setEnabled assigns it.
 */
package app.event;

public class ToggleHolder {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
