/*
 * Empty interface that extends SpeechListener and declares no methods of its own.
 */
package app.ui.contract;

public interface SimpleView extends SpeechListener {
}
