/*
 * Declares a deprecated listener with a single no-argument finish hook.
 */
package app.audio;

@Deprecated
public interface LegacyFinishCallback {
    void finish();
}
