/*
 * Holds two independent strings, first and second, each with a getter and setter and each null
 * until set.
 */
package app.event;

public class ValuePair {
    public String first;
    public String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(final String second) {
        this.second = second;
    }

    public void setFirst(final String first) {
        this.first = first;
    }
}
