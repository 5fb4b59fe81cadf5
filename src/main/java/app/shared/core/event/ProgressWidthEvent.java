package app.shared.core.event;

public class ProgressWidthEvent {
    public int width;
    public int offset;

    public ProgressWidthEvent(int width, int offset) {
        this.width = width;
        this.offset = offset;
    }
}
