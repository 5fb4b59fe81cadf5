/*
 * Mutable checked flag; an initial value must be supplied because no no-argument constructor
 * exists.
 */
package app.event;

public class CheckedFlag {
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public CheckedFlag(boolean value) {
        checked = value;
    }
}
