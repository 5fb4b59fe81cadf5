package app.student.core.event;

public class ShowNextPageEvent {
    public boolean shown;

    public boolean isShown() {
        return shown;
    }
}
