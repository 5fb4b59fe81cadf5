package app.event;

public class PortraitFullScreenEvent {
    public boolean fullForPortrait;

    public boolean isFullForPortrait() {
        return fullForPortrait;
    }
}
