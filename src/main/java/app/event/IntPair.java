/*
 * Holds two ints, first and second, which can be read and written separately.
 */
package app.event;

public class IntPair {
    public int first, second;

    /**
     * Both values start at zero, the same as the field defaults would give.
     */
    public IntPair() {
        this.first = 0;
        this.second = 0;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(final int second) {
        this.second = second;
    }

    public void setFirst(final int first) {
        this.first = first;
    }

    public IntPair(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
}
