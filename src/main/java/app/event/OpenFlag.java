/*
 * Mutable open flag that starts false, with plain getter and setter.
 */
package app.event;

public class OpenFlag {
    public boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean value) {
        open = value;
    }
}
