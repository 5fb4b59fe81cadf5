/*
 * Two independent boolean flags; the one-argument constructor sets only second, leaving first
 * false, and the no-argument constructor leaves both false.
 */
package app.event;

public class DualFlagHolder {
    public boolean first;
    public boolean second;

    public boolean getFirst() {
        return first;
    }

    public boolean getSecond() {
        return second;
    }

    public DualFlagHolder() {

    }

    public DualFlagHolder(boolean pSecond) {
        second = pSecond;
    }

    public void setFirst(boolean b) {
        first = b;
    }

    public void setSecond(boolean b) {
        second = b;
    }
}
