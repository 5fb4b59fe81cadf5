package app.ui.contract;

import app.client.core.ui.base.ErrorView;

/**
 * Declares no methods of its own, so only the ErrorView methods are inherited.
 */
public interface SpacerView extends ErrorView {
}
