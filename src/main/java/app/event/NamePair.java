/*
 * Holds two independent strings, first and second, each null until its setter assigns it.
 */
package app.event;

public class NamePair {

    public  String first ;
    public String second ;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
