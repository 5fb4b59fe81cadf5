/*
 * Holds one int value, given at construction and replaceable through setValue.
 */
package app.event;

public class ValueHolder {

    public int value ;

    public ValueHolder(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(final int value) {
        this.value = value;
    }
}
