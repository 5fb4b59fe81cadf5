package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Adds nothing to ErrorView; only the type name differs.
 */
public interface EmptyBaseView extends ErrorView {
}
