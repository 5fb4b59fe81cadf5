/*
 * Adds nothing to SpeechListener, so implementers supply only its abstract methods.
 */
package app.ui.contract;

public interface SpeechEvaluateView extends SpeechListener {
}
