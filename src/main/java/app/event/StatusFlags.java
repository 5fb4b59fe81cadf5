/*
 * Holds two booleans, active and visible, plus a label string. Each is set independently and
 * starts false or null.
 */
package app.event;

public class StatusFlags {
    public boolean active;
    public boolean visible;
    public String label;

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }

    public void setLabel(final String label) {
        this.label = label;
    }
}
