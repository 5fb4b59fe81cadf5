package app.event;

public class TextHolder {
    /**
     * Starts null until set; the field is public and writable directly.
     */
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
