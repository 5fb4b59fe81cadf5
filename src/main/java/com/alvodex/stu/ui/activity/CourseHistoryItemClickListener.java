package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class CourseHistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final CourseHistoryDateActivity activity;

    public CourseHistoryItemClickListener(CourseHistoryDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked, then the records of that date open.
        activity.adapter.setSelectedPosition(position);
        activity.adapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putString("date", activity.historyDates.get(position).getDate());
        activity.startActivity(CourseHistoryInfoActivity.class, bundle);
    }
}
