/*
 * Holds one int value, which is zero until setValue assigns it.
 */
package app.event;

public class CountHolder {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
