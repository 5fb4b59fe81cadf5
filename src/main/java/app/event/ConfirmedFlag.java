/*
 * Mutable confirmed flag that starts false until setConfirmed writes it.
 */
package app.event;

public class ConfirmedFlag {
    public boolean confirmed;

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean b) {
        confirmed = b;
    }
}
