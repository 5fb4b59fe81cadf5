/*
 * Holds two public booleans: active, set by the constructor, and pause, which starts false.
 */
package app.event;

public class ActiveFlag {
    public boolean active;
    public boolean pause;

    public ActiveFlag(final boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPause() {
        return pause;
    }
}
