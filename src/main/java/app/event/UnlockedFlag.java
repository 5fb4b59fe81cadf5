/*
 * Mutable unlocked flag; its initial value must be passed to the only constructor.
 */
package app.event;

public class UnlockedFlag {
    public boolean unlocked;

    public UnlockedFlag(boolean pUnlocked) {
        unlocked = pUnlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean b) {
        unlocked = b;
    }
}
