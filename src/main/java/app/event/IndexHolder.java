/*
 * Holds one int index, which is zero when the no-argument constructor is used.
 */
package app.event;

public class IndexHolder {
    public int index;

    public IndexHolder() {
    }

    public int getIndex() {
        return index;
    }

    public IndexHolder(final int index) {
        this.index = index;
    }
}
