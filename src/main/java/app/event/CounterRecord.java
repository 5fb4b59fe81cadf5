/*
 * Groups two ints and a String label, each set independently; the ints start at zero and the label
 * at null, with no checks linking them.
 */
package app.event;

public class CounterRecord {
    public int first;
    public int second;
    public String label;

    public void setFirst(int i) {
        first = i;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public String getLabel() {
        return label;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setLabel(String s) {
        label = s;
    }
}
