package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Declares no methods, so everything comes from ErrorView.
 */
public interface NoOpView extends ErrorView {
}
