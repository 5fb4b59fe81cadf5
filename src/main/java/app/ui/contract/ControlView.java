package app.ui.contract;

import app.core.speech.ErrorView;

/**
 * Bound, skipped and token error are separate callbacks. No order between them is enforced here.
 */
public interface ControlView extends ErrorView {
    public void onAccountBound();

    public void onBindSkipped();

    public void onTokenError();
}
