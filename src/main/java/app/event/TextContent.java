/*
 * Holds one mutable text string, null until set.
 */
package app.event;

public class TextContent {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
