/*
 * Holds four independent strings, first through fourth, each with a getter and setter and each
 * null until set. Setting one never changes another.
 */
package app.event;

public class StringQuad {
    public String first, second, third, fourth;

    public String getThird() {
        return third;
    }

    public String getFourth() {
        return fourth;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setThird(final String third) {
        this.third = third;
    }

    public void setFourth(final String fourth) {
        this.fourth = fourth;
    }

    public void setFirst(final String first) {
        this.first = first;
    }

    public void setSecond(final String second) {
        this.second = second;
    }
}
