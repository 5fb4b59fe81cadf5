package app.event;

public class FlagHolderR {
    public boolean landscape;
    public boolean fullScreen;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
