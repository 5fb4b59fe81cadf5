/*
 * Declares nothing beyond SpeechListener; it is a separate type name for implementers.
 */
package app.ui.contract;

public interface PopupView extends SpeechListener {

}
