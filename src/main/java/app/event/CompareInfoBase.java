package app.event;

public class CompareInfoBase {
    public boolean fullScreen;

    public boolean isFullScreen() {
        return fullScreen;
    }
}
