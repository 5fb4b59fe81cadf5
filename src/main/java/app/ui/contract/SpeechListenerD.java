/*
 * Adds no members, so it is SpeechListener under another type name.
 */
package app.ui.contract;

public interface SpeechListenerD extends SpeechListener {
}
