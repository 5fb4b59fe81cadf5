package app.ui.contract;

import app.presenter.ErrorView;

/**
 * Show and hide are separate calls, and nothing here enforces their order.
 */
public interface ReminderView extends ErrorView {
    void showReminder();

    void hideReminder();
}
