/*
 * Ready flag set at construction and read through isReady, with no setter.
 */
package app.event;

public class ReadyFlag {
    public boolean ready;

    public ReadyFlag(boolean pReady) {
        ready = pReady;
    }

    public boolean isReady() {
        return ready;
    }
}
