/*
 * Mutable reviewed flag, false until setReviewed is called on it.
 */
package app.event;

public class ReviewedFlag {
    public boolean reviewed;

    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean value) {
        reviewed = value;
    }
}
