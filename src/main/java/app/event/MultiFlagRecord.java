/*
 * Three independent boolean flags plus a String label, each with plain accessors; the flags start
 * false and the label null.
 */
package app.event;

public class MultiFlagRecord {
    public boolean first;
    public boolean second;
    public boolean third;

    public String label;

    public void setSecond(boolean b) {
        second = b;
    }

    public void setFirst(boolean b) {
        first = b;
    }

    public boolean getFirst() {
        return first;
    }

    public boolean getThird() {
        return third;
    }

    public MultiFlagRecord() {

    }

    public String getLabel() {
        return label;
    }

    public boolean getSecond() {
        return second;
    }

    public void setThird(boolean p) {
        third = p;
    }

    /**
     * Sets only third; first and second stay false and label stays null until their setters are
     * called.
     */
    public MultiFlagRecord(boolean pThird) {
        third = pThird;
    }

    public void setLabel(String s) {
        label = s;
    }
}
