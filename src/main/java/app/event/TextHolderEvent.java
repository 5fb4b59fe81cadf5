package app.event;

public class TextHolderEvent {
    public String text;

    public String getText() {
        return text;
    }
}
