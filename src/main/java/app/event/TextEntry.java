/*
 * Holds a single text string, null until setText writes it.
 */
package app.event;

public class TextEntry {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
