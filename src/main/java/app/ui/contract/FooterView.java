package app.ui.contract;

import app.client.core.ui.base.ErrorView;

/**
 * Declares nothing and only inherits the ErrorView methods.
 */
public interface FooterView extends ErrorView {
}
