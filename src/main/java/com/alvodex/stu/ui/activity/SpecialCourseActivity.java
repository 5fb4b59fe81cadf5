package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.SpecialCourseDetailBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.SpecialMainAdapter;
import app.config.CourseUpdateManager;
import app.contract.SpecialCourseContract;
import app.ui.callback.SpecialAdapterProvider;
import app.ui.callback.SpecialCourseFinishAction;
import app.ui.callback.SpecialCourseHelperProvider;
import app.ui.callback.SpecialCourseItemClickListener;
import app.ui.callback.SpecialCourseShareAction;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 专项课: the units and courses of the special course "catalog_id"; a course opens its start page.
 */
public class SpecialCourseActivity extends BaseActivity implements SpecialCourseContract.View {
    private long catalogId;
    private String title;
    private String type;
    private SpecialCourseContract.Presenter presenter;
    private SpecialMainAdapter adapter;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            catalogId = bundle.getLong("catalog_id");
            title = bundle.getString("title");
            type = bundle.getString("type");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_special_course;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText(title);
        EasyRecyclerView ervList = findViewById(R.id.ervList);
        ervList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SpecialAdapterProvider(this).invoke();
        adapter.setCourseListener(new SpecialCourseItemClickListener(this));
        ervList.setAdapter(adapter);
        presenter = new SpecialCourseHelperProvider(this).invoke();
        presenter.loadSpecialCourse(catalogId, type);
    }

    @Override
    public void setListener() {
        RxView.clicks(findViewById(R.id.ib_header_back)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SpecialCourseFinishAction(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.ib_header_right)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SpecialCourseShareAction(this), Logger::reportThrowable);
    }

    @Override
    public void showSpecialCourse(SpecialCourseDetailBean course) {
        adapter.clear();
        if (course != null && course.getSpecial() != null) {
            adapter.addAll(course.getSpecial());
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public static void startActivityWithBundle(SpecialCourseActivity activity, Class<?> clazz, Bundle bundle) {
        activity.startActivity(clazz, bundle);
    }

    public static void openCourse(SpecialCourseActivity activity, SpecialCourseDetailBean.SpecialBean.ContentBean.CoursesBean bean, int position) {
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(bean.getId());
        courseCheck.setType(bean.getCourse_type());
        courseCheck.setCourseType(activity.type);
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck));
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(bean.getId());
        courseInfo.setType(bean.getCourse_type_v2());
        courseInfo.setCover(bean.getCover());
        courseInfo.setFinish(bean.isFinished());
        courseInfo.setName(bean.getName());
        courseInfo.setFrom(activity.type);
        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(courseCheck));
        bundle.putString("INFO", GsonU.string(courseInfo));
        bundle.putString("course_special", GsonU.string(bean));
        activity.startActivity(CourseStartDetailActivity.class, bundle);
    }
}
