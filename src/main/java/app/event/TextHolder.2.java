package app.event;

/**
 * The no-argument constructor leaves text null, not an empty string.
 */
public class TextHolder {
    public String text;

    public TextHolder() {

    }

    public TextHolder(String pText) {
        text = pText;
    }

    public String getText() {
        return text;
    }

    public void setText(String pText) {
        text = pText;
    }
}
