/*
 * Mutable visible flag that starts false, with plain getter and setter.
 */
package app.event;

public class VisibleFlag {
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }
}
