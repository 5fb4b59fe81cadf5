package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Declares no methods of its own, so only the ErrorView methods are inherited.
 */
public interface SpacerView extends ErrorView {
}
