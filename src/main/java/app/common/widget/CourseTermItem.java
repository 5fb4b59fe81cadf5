/*
 * Selectable option tile for course terms. It inflates its own layout, finds a count text, a
 * description text and a background container, and becomes clickable through
 * TermItemClickListener. setSelect swaps the container background and the text colours between a
 * selected look and an unselected look. setEnabled applies a disabled look but keeps the selected
 * flag, so re-enabling brings the earlier state back.
 */
package app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.AttrRes;

import com.alvodex.stu.R;

/**
 * 选择课程选项item
 */
public class CourseTermItem extends FrameLayout {
    public TextView countView;
    public TextView descView;
    public OnSelectListener selectListener;
    /**
     * Drawable resource for the unselected look; 0 means none was given, and the default no-check
     * drawable is stored on first use.
     */
    public int unselectedBackground;
    /**
     * Kept across disable and enable so that setEnabled(true) can redraw the right state.
     */
    public boolean selected;
    public RelativeLayout container;


    public CourseTermItem(@NonNull Context paramContext, int background) {
        super(paramContext);
        initViews();
        // Set after initViews; no style is applied until setSelect or setEnabled is called.
        unselectedBackground = background;
    }

    public CourseTermItem(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews();
    }

    public CourseTermItem(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet, @AttrRes int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.select_course_type_term_item, this, true);
        container = (RelativeLayout) findViewById(R.id.rl_course_count);
        countView = (TextView) findViewById(R.id.tv_course_count);
        descView = (TextView) findViewById(R.id.tv_course_count_desc);
        setOnClickListener(new TermItemClickListener(this));
    }

    public void setCount(String count) {
        countView.setText(count);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setSelect(boolean select) {
        selected = select;
        if (selected) {
            container.setBackground(getResources().getDrawable(R.drawable.selector_relative_bg_term_check));
            countView.setTextColor(getResources().getColor(R.color.black));
            descView.setTextColor(getResources().getColor(R.color.black));
            // Moves the selected tile to the front of its parent's drawing order.
            bringToFront();
        } else {
            if (unselectedBackground == 0) {
                unselectedBackground = R.drawable.selector_relative_bg_term_nocheck;
            }
            container.setBackground(getResources().getDrawable(unselectedBackground));
            countView.setTextColor(getResources().getColor(R.color.grey_66));
            descView.setTextColor(getResources().getColor(R.color.grey_66));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Re-enabling redraws from the stored selected flag instead of restoring colours
            // directly.
            setSelect(selected);
        } else {
            // The disabled look ignores a custom unselected background and uses white text.
            container.setBackground(getResources().getDrawable(R.drawable.selector_relative_bg_term_nocheck));
            countView.setTextColor(getResources().getColor(R.color.white));
            descView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Static accessor used by TermItemClickListener.
     */
    public static OnSelectListener getSelectListener(CourseTermItem item) {
        return item.selectListener;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void onSelect();
    }

}
