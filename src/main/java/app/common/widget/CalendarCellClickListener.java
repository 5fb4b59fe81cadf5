/*
 * Handles a click on one calendar day cell. Every cell goes back to 13-size regular text, the
 * clicked cell gets 15-size bold text, and the cell's CalendarCellData tag is passed to the
 * calendar's cell listener.
 */
package app.common.widget;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckedTextView;

import com.alvodex.stu.views.CheckableLayout;

import java.util.Iterator;

/**
 * 单元格点击事件
 */
public class CalendarCellClickListener implements View.OnClickListener {

    public final CalendarView calendar;

    public CalendarCellClickListener(CalendarView calendar) {

        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // Resetting all cells first means only one cell is emphasised at a time.
        Iterator<CheckableLayout> iterator = CalendarView.getCells(calendar).iterator();
        while (iterator.hasNext()) {
            CheckableLayout cell = iterator.next();
            ((CheckedTextView) cell.getChildAt(0)).setTextSize(13);
            ((CheckedTextView) cell.getChildAt(0)).setTypeface(Typeface.DEFAULT);
        }
        CheckableLayout cell = (CheckableLayout) v;

        ((CheckedTextView) cell.getChildAt(0)).setTextSize(15);
        ((CheckedTextView) cell.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
        if (calendar.getOnCellItemClick() != null) {
            // The tag comes from CalendarView's refresh, which enables only listed days, so only
            // those cells reach this handler.
            calendar.getOnCellItemClick().onCellClick(v, (CalendarCellData) v.getTag());
        }
    }
}
