/*
 * Declares no methods of its own, so its implementers get only what SpeechListener declares.
 */
package app.ui.contract;

public interface DialogBaseView extends SpeechListener {
}
