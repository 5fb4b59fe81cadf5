package app.ui.contract;

import app.client.core.ui.base.ErrorView;

/**
 * Adds no methods, so implementers only need the inherited ErrorView ones.
 */
public interface BlankView extends ErrorView {
}
