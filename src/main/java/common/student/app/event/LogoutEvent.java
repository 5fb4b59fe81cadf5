package common.student.app.event;

public class LogoutEvent {
    public String type;

    public String getType() {
        return type;
    }
}
