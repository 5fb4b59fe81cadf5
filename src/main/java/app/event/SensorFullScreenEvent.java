package app.event;

public class SensorFullScreenEvent {
    public boolean fullScreen;
    public boolean sensorFullScreen;

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isSensorFullScreen() {
        return sensorFullScreen;
    }
}
