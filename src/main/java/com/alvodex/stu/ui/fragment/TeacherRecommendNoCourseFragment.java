/*
 * Static page shown when there is nothing to recommend; it only inflates its layout, takes no
 * arguments and injects nothing.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.di.component.AppComponent;

/**
 * <pre class="prettyprint">
 * Description：没有推荐课程时显示的页面
 * <pre>
 */
public class TeacherRecommendNoCourseFragment extends BaseFragment {
    //------------------Constructor------------------

    public TeacherRecommendNoCourseFragment() {
    }
    //------------------Init------------------

    public static TeacherRecommendNoCourseFragment newInstance() {

        // An empty bundle still gives the fragment non-null arguments.
        Bundle args = new Bundle();

        TeacherRecommendNoCourseFragment fragment = new TeacherRecommendNoCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.frg_teacher_recommend_no_course;
    }

    @Override
    public void initView() {
        // The returned screen width is not kept.
        StudentApplication.getScreenWidth();
    }

    @Override
    public void setListener() {

    }

    /**
     * There is no presenter here, so nothing is injected.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
