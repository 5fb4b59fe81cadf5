/*
 * Holds one string label, which is null until setLabel assigns it.
 */
package app.event;

public class LabelHolder {
    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
