/*
 * Extends ErrorView, with one setter that receives an int position.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface PositionView extends ErrorView {
  void setPosition(int position);
}
