package common.student.app.event;

public class NetworkChangeEvent {
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
