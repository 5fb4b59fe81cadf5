/*
 * Three mutable String fields, first, second and third, each with its own getter and setter.
 */
package app.event;

public class TripleTextRecord {
    public String first;
    public String second;
    public String third;

    /**
     * Argument order is second, first, third: new TripleTextRecord("a", "b", "c") gives first "b",
     * second "a", third "c".
     */
    public TripleTextRecord(String pSecond, String pFirst, String pThird) {
        first = pFirst;
        second = pSecond;
        third = pThird;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public void setFirst(String s) {
        first = s;
    }

    public void setSecond(String s) {
        second = s;
    }

    public void setThird(String s) {
        third = s;
    }
}
