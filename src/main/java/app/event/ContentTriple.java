/*
 * Holds three independent strings, first, second and third, each with a getter and setter. All
 * three start null until they are set.
 */
package app.event;

public class ContentTriple {
    public String first ;
    public String second ;
    public String third  ;

    public String getSecond() {
        return second;
    }
    public String getThird() {
        return third;
    }
    public String getFirst() {
        return first;
    }
    public void setSecond(final String second) {
        this.second = second;
    }
    public void setThird(final String third) {
        this.third = third;
    }
    public void setFirst(final String first) {
        this.first = first;
    }
}
