package app.event;

public class ActiveFlag {
    public boolean active;

    /**
     * The only constructor; active is then changeable only through the field.
     */
    public ActiveFlag(final boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
