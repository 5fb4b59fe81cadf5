package app.event;

public class RefreshEvent {
    public String content;

    public RefreshEvent() {
    }

    public RefreshEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
