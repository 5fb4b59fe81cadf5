package com.alvodex.stu.ui.activity;

import com.alvodex.stu.views.swip.SwipeMenu;
import com.alvodex.stu.views.swip.SwipeMenuListView;

class RecommendCourseMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final RecommendCourseActivity activity;

    RecommendCourseMenuItemClickListener(RecommendCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.presenter.deleteCourse(activity.ownersUsername, position);
        return false;
    }
}
