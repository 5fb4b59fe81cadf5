/*
 * Holds four independent booleans with getters and setters. The two constructors differ only in
 * whether the first three flags start from given values.
 */
package app.event;

public class FlagSet {
    public boolean first, second, third, fourth;

    public FlagSet() {
    }

    public boolean isThird() {
        return third;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isSecond() {
        return second;
    }

    public boolean isFourth() {
        return fourth;
    }

    /**
     * Sets only the first three flags. fourth starts false here, just as with the no-argument
     * constructor, which leaves all four false.
     */
    public FlagSet(final boolean first, final boolean second, final boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
        fourth = false;
    }

    public void setThird(final boolean third) {
        this.third = third;
    }

    public void setFirst(final boolean first) {
        this.first = first;
    }

    public void setSecond(final boolean second) {
        this.second = second;
    }

    public void setFourth(final boolean fourth) {
        this.fourth = fourth;
    }
}
