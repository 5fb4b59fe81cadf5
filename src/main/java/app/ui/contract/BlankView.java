package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Adds no methods, so implementers only need the inherited ErrorView ones.
 */
public interface BlankView extends ErrorView {
}
