/*
 * Mutable loaded flag, false until setLoaded or the field changes it.
 */
package app.event;

public class LoadedFlag {
    public boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean value) {
        loaded = value;
    }
}
