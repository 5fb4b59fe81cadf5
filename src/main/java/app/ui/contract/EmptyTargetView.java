package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Adds no methods; only ErrorView's contract applies.
 */
public interface EmptyTargetView extends ErrorView {
}
