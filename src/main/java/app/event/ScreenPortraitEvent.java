package app.event;

public class ScreenPortraitEvent {
    public boolean portrait;

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean isPortrait() {
        return portrait;
    }
}
