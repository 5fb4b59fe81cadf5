/*
 * Declares a listener with a single no-argument trigger hook.
 */
package app.audio;

public interface TriggerCallback {
    void onTrigger();
}
