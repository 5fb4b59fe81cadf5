/*
 * Empty interface that extends SpeechListener and declares no members of its own.
 */
package app.ui.contract;

public interface ContentView extends SpeechListener {
}
