/*
 * Holds one text string that starts null, with plain accessors.
 */
package app.event;

public class TextRecord {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
