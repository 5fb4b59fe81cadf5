/*
 * Adds three no-op default callbacks to SpeechListener.
 */
package app.ui.contract;

public interface SpeechListenerAlt extends SpeechListener {
    default void onRecordingToggled() {}
    default void onReleased() {}
    default void onEvaluated() {}
}
