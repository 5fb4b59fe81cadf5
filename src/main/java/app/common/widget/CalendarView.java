/*
 * Month calendar laid out Monday first. The constructor inflates a grid of CheckableLayout rows,
 * gives each cell an item view and a CalendarCellClickListener, and keeps the cells in one list in
 * row order. refreshCalendar walks that list: it fills disabled padding cells before day 1, one
 * cell per day, then trailing padding, and draws each cell with the custom or default renderer.
 * setDate and setDoNotCheck only store state, so refresh() must follow to redraw.
 */
package app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.views.CheckableLayout;

import app.util.DateUtils3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CalendarView extends RelativeLayout {

    public LinearLayout cardGrid;
    public Calendar dateDisplay;
    /**
     * Days of the month, counted from 1, that refresh shows checked and enabled; every other day
     * is disabled.
     */
    public List<Integer> checkedDays = new ArrayList<>();
    /**
     * Together with doNotCheckMonth this sets a cutoff: days before it in that month (1 to 12,
     * year not compared) are disabled and greyed.
     */
    public int doNotCheckDay;
    public int doNotCheckMonth;
    public CellRenderer defaultRenderer;
    /**
     * Read only while the constructor builds the cells, so changing it later does not affect the
     * grid.
     */
    public int itemLayout = R.layout.card_item_simple;
    public ArrayList<CheckableLayout> cells;
    public CellClickListener cellClickListener;
    public CellRenderer itemRenderer;
    public int screenWidth = StudentApplication.getScreenWidth();
    /**
     * Set during refresh when leading padding plus days reach the 35th cell; it decides whether
     * the last grid row is shown.
     */
    public boolean needsSixthRow;

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public static ArrayList<CheckableLayout> getCells(CalendarView view) {
        return view.cells;
    }

    /**
     * Cells must be empty before the item view is added, because every later step treats child 0
     * as the day's CheckedTextView. In edit mode only the empty list is created.
     */
    private void initViews(Context context) {
        cells = new ArrayList<>();
        if (isInEditMode()) {
            return;
        }
        View cardView = LayoutInflater.from(context).inflate(R.layout.card_view, null, false);
        if (dateDisplay == null) {
            dateDisplay = Calendar.getInstance();
        }
        cardGrid = (LinearLayout) cardView.findViewById(R.id.cardGrid);

        LayoutInflater inflater = LayoutInflater.from(context);
        for (int w = 0; w < cardGrid.getChildCount(); w++) {
            LinearLayout row = (LinearLayout) cardGrid.getChildAt(w);

            for (int d = 0; d < row.getChildCount(); d++) {
                // Each row's children are cast to CheckableLayout, so card_view's rows must hold
                // only those.
                RelativeLayout cell = (CheckableLayout) row.getChildAt(d);
                cell.setOnClickListener(new CalendarCellClickListener(this));
                View cellView = inflater.inflate(itemLayout, cell, false);
                cell.addView(cellView);
                cells.add((CheckableLayout) cell);
            }
        }
        Iterator<CheckableLayout> iterator = cells.iterator();
        while (iterator.hasNext()) {
            RelativeLayout cell = iterator.next();
            ((CheckedTextView) cell.getChildAt(0)).setTextSize(13);
            ((CheckedTextView) cell.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
        }
        addView(cardView);


        defaultRenderer = new CalendarCellRenderer(this);
        refreshCalendar();
    }

    /**
     * Example: a 30-day month starting on Wednesday gives offset 2 and fills cells 2 to 31 with
     * days. Ending on Thursday adds 3 trailing cells, which leaves i at 35 and the last row
     * hidden.
     */
    private void refreshCalendar() {
        needsSixthRow = false;
        Integer i = 0;
        Calendar cal;
        if (dateDisplay != null) {
            cal = (Calendar) dateDisplay.clone();
        } else {
            cal = Calendar.getInstance();
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Number of padding cells before day 1, counting from Monday.
        int offset = toMondayIndex(cal.get(Calendar.DAY_OF_WEEK));

        if (offset > 0) {
            Calendar prevCal = (Calendar) cal.clone();
            prevCal.add(Calendar.MONTH, -1);
            prevCal.set(Calendar.DAY_OF_MONTH, prevCal.getActualMaximum(Calendar.DAY_OF_MONTH) - offset + 1);

            for (int n = 0; n < offset; n++) {
                CheckableLayout cell = cells.get(i);
                cell.setTag(new CalendarCellData(-1).setEnabled(false));
                cell.setChecked(false);
                cell.setEnabled(false);
                CellRenderer renderer = itemRenderer == null ? defaultRenderer : itemRenderer;
                renderer.renderCell(cell, (CalendarCellData) cell.getTag());
                i++;
                prevCal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        int total = cal.get(Calendar.DAY_OF_MONTH) + 1;
        // Calendar months count from 0, so this gives 1 to 12 to compare with doNotCheckMonth.
        int month = cal.get(Calendar.MONTH) + 1;

        for (int n = day; n < total; n++) {
            // Setting day n-1 and then adding one day to the clone gives dataCal day n of this
            // month.
            cal.set(Calendar.DAY_OF_MONTH, n - 1);
            Calendar dataCal = (Calendar) cal.clone();
            dataCal.add(Calendar.DAY_OF_MONTH, 1);
            CheckableLayout cell = cells.get(i);
            cell.setTag(new CalendarCellData(n).setEnabled(true).setDate(dataCal));
            // Only listed days can be checked or clicked; the rest stay disabled.
            if (checkedDays.contains(n)) {
                (cell).setChecked(true);
                cell.setEnabled(true);
            } else {
                (cell).setChecked(false);
                cell.setEnabled(false);
            }
            ((TextView) cell.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            // Only the month is compared; with doNotCheckMonth left at 0 it never matches.
            if (month == doNotCheckMonth) {
                if (n < doNotCheckDay) {
                    // Days before the cutoff are disabled even when listed, though their checked
                    // state is kept.
                    cell.setEnabled(false);
                    ((CheckedTextView) cell.getChildAt(0)).setTextSize(13);
                    ((TextView) cell.getChildAt(0)).setTextColor(getResources().getColor(R.color.rey_schedule));
                }
            }
            // Visibility is restored here because an earlier refresh may have hidden this cell.
            cell.setVisibility(VISIBLE);
            CellRenderer renderer = itemRenderer == null ? defaultRenderer : itemRenderer;
            renderer.renderCell(cell, (CalendarCellData) cell.getTag());
            i++;
            // Example: an offset of 4 and 31 days reach i 35 on the last day, which also sets the
            // flag.
            if (i == 35) { // 本月日期已填满第35个单元格
                needsSixthRow = true;
            }
        }


        Calendar cal2;
        if (dateDisplay != null) {
            cal2 = (Calendar) dateDisplay.clone();
        } else {
            cal2 = Calendar.getInstance();
        }
        cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
        // 8 minus the last day's weekday constant: Saturday (7) gives 1, Monday (2) gives 6, and
        // Sunday (1) gives 7, a full row.
        int cellsFinalRow = trailingEmptyCount(cal2.get(Calendar.DAY_OF_WEEK));

        if (cellsFinalRow > 0) {
            for (int n = 0; n < cellsFinalRow; n++) {
                CheckableLayout cell = cells.get(i);
                cell.setTag(new CalendarCellData(-1).setEnabled(false));
                cell.setChecked(false);
                cell.setEnabled(false);
                cell.setVisibility(VISIBLE);
                CellRenderer renderer = itemRenderer == null ? defaultRenderer : itemRenderer;
                renderer.renderCell(cell, (CalendarCellData) cell.getTag());
                i++;
            }
        }

        CharSequence day2 = ((TextView) cells.get(35).getChildAt(0)).getText();
        if (StringUtils.isEmpty(day2)) {
            cardGrid.getChildAt(cardGrid.getChildCount() - 1).setVisibility(GONE);
        } else {
            cardGrid.getChildAt(cardGrid.getChildCount() - 1).setVisibility(VISIBLE);
        }
        // This replaces the text check above: the last row shows only when the month's days filled
        // the 35th cell.
        if (needsSixthRow) {
            cardGrid.getChildAt(cardGrid.getChildCount() - 1).setVisibility(VISIBLE);
            needsSixthRow = false;
        } else {
            cardGrid.getChildAt(cardGrid.getChildCount() - 1).setVisibility(GONE);
        }
        // Seven trailing cells come from a month ending on Sunday, and then the final grid row is
        // hidden whatever the flag says.
        if (cellsFinalRow >= 7) {
            cardGrid.getChildAt(cardGrid.getChildCount() - 1).setVisibility(GONE);
        }
        // 隐藏月份中未显示的cell
        if (i < cells.size()) {
            for (int j = i; j < cells.size(); j++) {
                cells.get(j).setVisibility(GONE);
            }
        }

        invalidate();

    }


    public void refresh() {
        refreshCalendar();
    }

    private int toMondayIndex(int offset) {
        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first column: Monday 0, Wednesday
        // 2, Sunday 6.
        return 1 == offset ? 6 : offset - 2;
    }

    private int trailingEmptyCount(int count) {

        return 8 - count;
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CalendarView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Rebuilds checkedDays through DateUtils3 but does not redraw. The year is the last four
     * characters of the formatted text; the month is its first two characters when the second is a
     * digit, otherwise its first character padded with 0.
     */
    public void setDate(Calendar date, List<String> studyDates) {
        this.dateDisplay = date;
        String outputDate = new SimpleDateFormat("MM yyyy", Locale.getDefault()).format(date.getTime());
        checkedDays = DateUtils3.collectDaysOfMonth(outputDate.substring(outputDate.length() - 4, outputDate.length()), outputDate.substring(1, 2).matches("[0-9]+") ? outputDate.substring(0, 2) : "0" + outputDate.substring(0, 1), studyDates);
    }

    public Calendar getDateDisplay() {
        return dateDisplay;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public CellClickListener getOnCellItemClick() {
        return cellClickListener;
    }

    public CellRenderer getOnItemRender() {
        return itemRenderer;
    }

    /**
     * Expects the month at indices 5-6 and the day at 8-9, as in a yyyy-MM-dd string; a null or
     * non-numeric part makes Integer.parseInt throw NumberFormatException.
     */
    public void setDoNotCheck(String studyDate) {
        doNotCheckMonth = Integer.parseInt(StringUtils.substring(studyDate, 5, 7));
        doNotCheckDay = Integer.parseInt(StringUtils.substring(studyDate, 8, 10));
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setOnCellItemClick(CellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public void setOnItemRender(CellRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

}
