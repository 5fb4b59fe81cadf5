package app.event;

public class FlagHolderQ2 {
    public boolean fullScreen;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean getFlag() {
        return fullScreen;
    }
}
