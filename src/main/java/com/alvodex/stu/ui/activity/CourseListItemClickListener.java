package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CourseInfo;

import java.util.Map;

public class CourseListItemClickListener implements AdapterView.OnItemClickListener {

    public final CourseListActivity activity;

    public CourseListItemClickListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the row's course through the course check, which downloads it if needed.
        Map<String, String> row = (Map<String, String>) activity.adapter.getItem(position);
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(row.get("courseID"));
        courseInfo.setName(row.get("courseTitle"));
        Bundle bundle = new Bundle();
        bundle.putString("INFO", GsonU.string(courseInfo));
        activity.startActivity(CourseCheckActivity.class, bundle);
    }
}
