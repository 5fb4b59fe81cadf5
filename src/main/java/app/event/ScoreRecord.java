/*
 * Groups an int total, an int count and a String name, each set independently; the ints start at
 * zero and name at null, with no checks between them.
 */
package app.event;

public class ScoreRecord {
    public int total;
    public int count;
    public String name;

    public void setTotal(int i) {
        total = i;
    }

    public void setCount(int i) {
        count = i;
    }

    public int getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
