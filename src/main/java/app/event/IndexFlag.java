/*
 * Holds an enabled flag, set at construction, and an index that stays zero until setIndex assigns
 * it.
 */
package app.event;

public class IndexFlag {
    public int index;
    public boolean enabled;

    public IndexFlag(final boolean enabled) {
        this.enabled = enabled;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setIndex(final int index) {
        this.index = index;
    }
}
