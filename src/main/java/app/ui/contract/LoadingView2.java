/*
 * Empty interface that extends SpeechListener and declares no methods of its own.
 */
package app.ui.contract;

public interface LoadingView2 extends SpeechListener {
}
