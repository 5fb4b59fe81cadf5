package app.ui.contract;

import app.client.core.ui.base.ErrorView;

/**
 * Declares no methods, so everything comes from ErrorView.
 */
public interface NoOpView extends ErrorView {
}
