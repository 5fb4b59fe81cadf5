/*
 * Extends SpeechListener and adds one showContent callback that takes no arguments.
 */
package app.ui.contract;

public interface ShowView extends SpeechListener {
  void showContent();
}
