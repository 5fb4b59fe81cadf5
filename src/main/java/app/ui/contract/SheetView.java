/*
 * Adds no methods to SpeechListener; it only gives implementers a distinct type.
 */
package app.ui.contract;

public interface SheetView extends SpeechListener {

}
