/*
 * Holds up to three strings, filled from the front. Each constructor sets first, then second, then
 * third as far as its arguments go, and leaves the rest null.
 */
package app.event;

public class LabelSet {
    public String first, second, third;

    /**
     * Only first is set; second and third stay null.
     */
    public LabelSet(final String first) {
        this.first = first;
    }

    /**
     * Example: LabelSet("a", "b") leaves third null until setThird is called.
     */
    public LabelSet(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    public LabelSet(final String first, final String second, final String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getThird() {
        return third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setThird(final String third) {
        this.third = third;
    }

    public void setSecond(final String second) {
        this.second = second;
    }

    public void setFirst(final String first) {
        this.first = first;
    }
}
