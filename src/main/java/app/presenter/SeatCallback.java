/*
 * EventTracker extension whose select and change events both pass a row, a column and a selection
 * flag.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface SeatCallback extends EventTracker {
    void onSeatSelect(int row, int column, boolean isSelect);

    void onSeatChange(int row, int column, boolean isSelect);
}
