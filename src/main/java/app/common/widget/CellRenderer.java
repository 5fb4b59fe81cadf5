package app.common.widget;

import com.alvodex.stu.views.CheckableLayout;

/**
 * Fills one day cell of a CalendarView from its data.
 */
public interface CellRenderer {
    void renderCell(CheckableLayout cell, CalendarCellData data);
}
