package app.common.widget;

import android.view.View;

/**
 * Told which day cell of a CalendarView was tapped.
 */
public interface CellClickListener {
    void onCellClick(View cell, CalendarCellData data);
}
