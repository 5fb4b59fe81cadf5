/*
 * Shows the saved-course page: the header title comes from the my_favorite string, a ListView is
 * backed by CourseCollectionAdapter over the collections list, and back and item clicks go to
 * listener classes that receive this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseCollectionAdapter;
import app.di.component.AppComponent;
import com.alvodex.stu.model.Collection;
import com.alvodex.stu.ui.commons.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程收藏页面
 */
public class CourseCollectionActivity extends BaseActivity {
    @BindView(R.id.ib_header_back) ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left) TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title) TextView tvHeaderTitle;
    @BindView(R.id.iv_line) ImageView ivLine;
    @BindView(R.id.ib_header_right) ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right) Button btnHeaderRight;
    @BindView(R.id.lv_course_collection) ListView lvCourseCollection;
    @BindView(R.id.iv_course_collection_tip) ImageView ivCourseCollectionTip;
    CourseCollectionAdapter adapter;
    List<Collection> collections;

    /**
     * The page reads no extras from the intent.
     */
    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_course_collection;
    }

    @Override
    public void initView() {
        // The page starts with an empty list, and the adapter is handed this same instance.
        collections=new ArrayList<>();

        tvHeaderTitle.setText(getString(R.string.my_favorite));
        adapter=new CourseCollectionAdapter(this, collections);
        lvCourseCollection.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new CollectionBackClickListener(this));
        lvCourseCollection.setOnItemClickListener(new CollectionItemClickListener(this));
    }

    /**
     * The page needs no injection, so the method is left empty.
     */
    @Override
    public void injectComponent(AppComponent activityComponent) {
    }
}
