package app.event;

/**
 * The only constructor demands a starting count; the setter may replace it later.
 */
public class CountHolder {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public CountHolder(int value) {
        count = value;
    }
}
