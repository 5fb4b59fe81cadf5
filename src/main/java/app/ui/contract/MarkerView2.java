package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Adds no methods beyond ErrorView.
 */
public interface MarkerView2 extends ErrorView{
}
