package app.shared.core.event;

public class MainTodayTaskRefreshEvent {
    public String text;

    public String getText() {
        return text;
    }
}
