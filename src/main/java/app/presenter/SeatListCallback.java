/*
 * EventTracker extension with a list show event and a row, column and selection event.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface SeatListCallback extends EventTracker {
    void onSeatListShow();

    void onSeatListSelect(int row, int column, boolean isSelect);
}
