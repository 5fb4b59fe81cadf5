/*
 * Default cell renderer: it puts the day number into the cell's first child, and empty text for
 * padding cells whose day is 0 or less.
 */
package app.common.widget;

import android.widget.CheckedTextView;

import com.alvodex.stu.views.CheckableLayout;

public class CalendarCellRenderer implements CellRenderer {
    public final CalendarView calendar;

    public CalendarCellRenderer(CalendarView calendar) {

        this.calendar = calendar;
    }

    @Override
    public void renderCell(CheckableLayout cell, CalendarCellData data) {
        ((CheckedTextView) cell.getChildAt(0)).setText(data.getDay() > 0 ? data.getDay().toString() : "");

    }
}
