/*
 * Extends ErrorView with a pair of callbacks that show and hide a reminder.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface ReminderView extends ErrorView {
    void showReminder();

    void hideReminder();
}
