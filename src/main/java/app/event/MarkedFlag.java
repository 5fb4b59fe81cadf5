/*
 * Mutable marked flag, false until setMarked is called on it.
 */
package app.event;

public class MarkedFlag {
    public boolean marked;

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean value) {
        marked = value;
    }
}
