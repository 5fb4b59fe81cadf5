/*
 * Mutable text string holder, null until assigned through setter or field.
 */
package app.event;

public class TextMessage {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
