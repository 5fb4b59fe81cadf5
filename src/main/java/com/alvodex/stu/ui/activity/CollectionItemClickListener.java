package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alvodex.stu.model.Collection;

public class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    public final CourseCollectionActivity activity;

    public CollectionItemClickListener(CourseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A collection holds no course id, so the tap only names the collected course.
        Collection collection = (Collection) activity.adapter.getItem(position);
        activity.showToast(collection.getName());
    }
}
