package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Start, pause and stop are separate callbacks. No order between them is enforced here.
 */
public interface ControlView extends ErrorView {
    public void onControlStart();

    public void onControlPause();

    public void onControlStop();
}
