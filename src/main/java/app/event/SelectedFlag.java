/*
 * Mutable selected flag; an initial value is required because the single constructor takes one.
 */
package app.event;

public class SelectedFlag {
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    public SelectedFlag(boolean pSelected) {
        selected = pSelected;
    }
}
