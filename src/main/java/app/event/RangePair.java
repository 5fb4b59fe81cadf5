/*
 * Holds a min and a max int. Nothing here enforces that min does not exceed max.
 */
package app.event;

public class RangePair {
    public int min, max;

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setMax(final int max) {
        this.max = max;
    }

    public void setMin(final int min) {
        this.min = min;
    }
}
