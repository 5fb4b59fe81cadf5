package app.core.common.event;

public class PortraitHeaderEvent {
    public boolean headerHidden;

    public boolean isHeaderHidden() {
        return headerHidden;
    }
}
