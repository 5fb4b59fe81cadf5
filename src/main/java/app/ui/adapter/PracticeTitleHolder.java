/*
 * Shows a date header with a lesson count. It parses the item's dash-separated year-month-day
 * string and drops the year when it matches the current year.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PracticeCompletedTitleBean;

import org.joda.time.DateTime;

public class PracticeTitleHolder extends BaseViewHolder<PracticeCompletedTitleBean> {
    public TextView dateText;
    public TextView lessonCountText;

    public PracticeTitleHolder(ViewGroup parent) {
        super(parent, R.layout.item_practice_completed_title);
        dateText = (TextView) $(R.id.tv_date_time);
        lessonCountText = (TextView) $(R.id.tv_class_count);
    }

    @Override
    public void setData(PracticeCompletedTitleBean item) {
    	if (item == null) return;
        // Needs at least three numeric parts. Extra parts are ignored, and a non-numeric part
        // makes parseInt throw NumberFormatException.
        String[] strs = item.getDate().split("-");
        if (strs.length < 3) {
            return;
        }
        // Joda rejects an out-of-range month or day with an exception. The date is built in the
        // default time zone.
        DateTime time = new DateTime(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), Integer.parseInt(strs[2]), 0, 0, 0,0);

        if (time.getYear() == new DateTime().getYear()) {
            dateText.setText(time.getMonthOfYear() + "月" + time.getDayOfMonth() + "日");
        } else {
            dateText.setText(time.getYear() + "年" + time.getMonthOfYear() + "月" + time.getDayOfMonth() + "日");
        }
        // Concatenation turns the count into a String, so setText gets text rather than a resource
        // id.
        lessonCountText.setText(item.getLessonNum() + "");
    }
}
