package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Adds only setPosition, and this contract puts no bounds on the int.
 */
public interface PositionView extends ErrorView {
  void setPosition(int position);
}
