package app.event;

public class FlagHolderB {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
