package app.ui.contract;

import app.client.core.ui.base.ErrorView;

/**
 * Declares no methods of its own and only inherits ErrorView.
 */
public interface PlaceholderView extends ErrorView {
}
