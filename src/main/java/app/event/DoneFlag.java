/*
 * Mutable done flag, false until setDone is called on it.
 */
package app.event;

public class DoneFlag {
    public boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean value) {
        done = value;
    }
}
