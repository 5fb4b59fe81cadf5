/*
 * Holds one active flag, which is false until setActive assigns it.
 */
package app.event;

public class StateFlag {
    public boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
