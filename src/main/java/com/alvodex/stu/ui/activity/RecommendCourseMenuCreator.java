package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alvodex.stu.R;
import com.alvodex.stu.views.swip.SwipeMenu;
import com.alvodex.stu.views.swip.SwipeMenuCreator;
import com.alvodex.stu.views.swip.SwipeMenuItem;

/**
 * One delete button per recommended course row.
 */
class RecommendCourseMenuCreator implements SwipeMenuCreator {
    final RecommendCourseActivity activity;

    RecommendCourseMenuCreator(RecommendCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(new ColorDrawable(Color.GRAY));
        deleteItem.setWidth(100);
        deleteItem.setIcon(R.drawable.delete);
        menu.addMenuItem(deleteItem);
    }
}
