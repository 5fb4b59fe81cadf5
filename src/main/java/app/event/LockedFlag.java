/*
 * Mutable locked flag that starts false, with plain getter and setter.
 */
package app.event;

public class LockedFlag {
    public boolean locked;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        locked = value;
    }
}
