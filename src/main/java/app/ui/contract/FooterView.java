package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Declares nothing and only inherits the ErrorView methods.
 */
public interface FooterView extends ErrorView {
}
