/*
 * A subtype of SpeechListener that declares no methods of its own.
 */
package app.ui.contract;

public interface DialogView3 extends SpeechListener {

}
