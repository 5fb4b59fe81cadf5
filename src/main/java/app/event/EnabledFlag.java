/*
 * Holds one enabled flag, set at construction and read through isEnabled.
 */
package app.event;

public class EnabledFlag {
    public boolean enabled;

    public EnabledFlag(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
