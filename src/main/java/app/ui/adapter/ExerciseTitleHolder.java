/*
 * Binds a section title row whose data is one string holding the title and course count separated
 * by an underscore.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ExerciseTitleHolder extends BaseViewHolder<String> {

    public Context context;

    public final TextView titleText;
    public final TextView courseNumText;

    public ExerciseTitleHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.intensify_exercise_title);
        this.context = context;
        titleText = (TextView) $(R.id.tv_name);
        courseNumText = (TextView) $(R.id.tv_course_num);
    }

    @Override
    public void setData(String title) {
        // For example, "Unit_12" shows "Unit" and "12". The string must contain an underscore, or
        // array[1] throws; extra parts after the second are ignored.
        String[] array = title.split("_");
        titleText.setText(array[0]);
        courseNumText.setText(array[1]);
    }
}
