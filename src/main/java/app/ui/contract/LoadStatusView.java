/*
 * Extends ErrorView, with paired show and hide callbacks for a loading state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface LoadStatusView extends ErrorView {
  void showLoadingState();
  void hideLoadingState();
}
