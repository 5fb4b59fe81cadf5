package app.event;

public class FlagHolderS {
    public boolean fullScreen;

    public void setFlag(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
