/*
 * Mutable int count starting at zero, with plain getter and setter.
 */
package app.event;

public class CountState {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }
}
