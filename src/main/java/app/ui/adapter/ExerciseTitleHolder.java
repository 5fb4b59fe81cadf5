package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import common.recycler.adapter.holder.ItemHolder;

/**
 * Section header bound from one string that holds both the title and the course count.
 */
public class ExerciseTitleHolder extends ItemHolder<String> {

    public Context context;

    public final TextView titleText;
    public final TextView courseNumText;

    public ExerciseTitleHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.intensify_exercise_title);
        this.context = context;
        titleText = (TextView) findView(R.id.tv_name);
        courseNumText = (TextView) findView(R.id.tv_course_num);
    }

    @Override
    public void bind(String title) {
        // The title must contain an underscore. For example, "Unit_12" shows "Unit" and "12".
        // Without one, array[1] throws.
        String[] array = title.split("_");
        titleText.setText(array[0]);
        courseNumText.setText(array[1]);
    }
}
