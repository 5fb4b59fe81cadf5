package app.student.core.event;

public class TestStateEvent {
    public boolean testing;

    public void setTesting(boolean testing) {
        this.testing = testing;
    }
}
