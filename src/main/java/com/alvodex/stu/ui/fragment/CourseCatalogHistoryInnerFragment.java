/*
 * Lists the courses a student has already taken in one catalog category, or an empty tip when
 * there are none. initView reads categoryId from the host, which it casts to
 * CourseHistoryAndCatalogActivity, sets up the RecyclerView with CatalogHistoryAdapter and asks
 * the injected StatusView presenter to load the history. The presenter answers through
 * showCatalogHistory or showCatalogEmpty. Tapping a course goes through LessonReceiver with a
 * CatalogHistoryCallback. handleHistory routes an entry by its type code to openCourse, the oral
 * course screen or an online-course dialog; both open paths pack JSON into a Bundle for
 * CourseCheckActivity.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CatalogHistoryAdapter;
import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OralTestEnglish;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseHistoryAndCatalogActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StudentIdentityChecker;
import app.util.LessonReceiver;
import app.util.CourseIntroRepository;
import app.util.Logger;
import app.di.component.AppComponent;
import app.di.component.DaggerCourseCatalogHistoryInnerComponent;
import app.config.CourseUpdateManager;
import app.di.CatalogHistoryModule;
import app.ui.listener.CatalogHistoryCallback;
import app.ui.listener.HistoryEntryCallback;
import app.presenter.StatusView;
import app.ui.contract.CatalogHistoryView;

import java.util.List;

import javax.inject.Inject;

/**
 * 历史课程
 */
public class CourseCatalogHistoryInnerFragment extends BaseFragment implements CatalogHistoryView {

    /**
     * Injected in setupComponent. loadHistory skips the request while it is still null, and
     * onDestroy releases it.
     */
    @Inject
    public StatusView presenter;
    @BindView(R.id.rv_history)
    public RecyclerView rvHistory;
    @BindView(R.id.tv_no_history_tip)
    public TextView tvNoHistoryTip;
    @BindView(R.id.sdv_no_history_image)
    public SimpleDraweeView sdvNoHistoryImage;
    public long categoryId;
    public CatalogHistoryAdapter adapter;

    public static CourseCatalogHistoryInnerFragment newInstance() {
        return new CourseCatalogHistoryInnerFragment();
    }

    /**
     * Static forwarders that take the fragment as an explicit argument and call its liveness check
     * or course handlers.
     */
    public static boolean isFragmentAlive(CourseCatalogHistoryInnerFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void handleHistoryOf(CourseCatalogHistoryInnerFragment fragment, CatalogHistory history) {
        fragment.handleHistory(history);
    }

    public static void openCourseOf(CourseCatalogHistoryInnerFragment fragment, CatalogHistory history) {
        fragment.openCourse(history);
    }

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.frg_catalog_inner_history;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerCourseCatalogHistoryInnerComponent.builder().dependencies(appComponent).module(new CatalogHistoryModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        if (getActivity() != null) {
            // The cast requires the host to be CourseHistoryAndCatalogActivity. With no activity
            // attached, categoryId stays 0.
            categoryId = (((CourseHistoryAndCatalogActivity) getActivity()).getCatalogId());
        }
        adapter = new CatalogHistoryAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        rvHistory.setAdapter(adapter);
        loadHistory();
    }

    @Override
    public void setListener() {
        // Each tap hands the history entry to LessonReceiver with a CatalogHistoryCallback that
        // holds this fragment and that entry.
        adapter.setOnCourseActionListener(history -> new LessonReceiver().receiveLesson((BaseActivity) activity, new CatalogHistoryCallback(this, history)));
    }

    public void loadHistory() {
        if (presenter == null) return;
        presenter.loadHistory(categoryId);
    }

    @Override
    public void showCatalogHistory(final List<CatalogHistory> historyList) {
        if (!isActivityAlive()) return;
        tvNoHistoryTip.setVisibility(View.GONE);
        sdvNoHistoryImage.setVisibility(View.GONE);
        rvHistory.setVisibility(View.VISIBLE);
        // Switches from the empty state to the list before handing the whole list to the adapter.
        adapter.setData(historyList);
    }

    @Override
    public void showCatalogEmpty() {
        if (!isActivityAlive()) return;
        // Category 305 gets the phonics tip and 306 the speaking tip. Every other id, including 0,
        // gets the general no-history tip.
        if (categoryId == 305) { // 语音
            tvNoHistoryTip.setText(getString(R.string.student_course_no_phonics_tip));
        } else if (categoryId == 306) { // 口语
            tvNoHistoryTip.setText(getString(R.string.student_course_no_speaking_tip));
        } else {
            tvNoHistoryTip.setText(getString(R.string.student_course_no_history_tip));
        }
        tvNoHistoryTip.setVisibility(View.VISIBLE);
        sdvNoHistoryImage.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown. This relies on setupComponent having
        // injected it.
        presenter.onDestroy();
    }

    public void handleHistory(CatalogHistory catalogHistory) {
        // Type code -1 goes to the access check and 1 opens the oral course. Any other value shows
        // the online-course dialog; both of these branches need an attached activity.
        int courseCheckType = CourseIntroRepository.getTypeCode(catalogHistory);
        if (courseCheckType == -1) {
            // When canOpenCourse refuses the entry for the catalog_history source, LessonReceiver
            // runs with a HistoryEntryCallback for the same entry.
            if (StudentIdentityChecker.instance.canOpenCourse(catalogHistory, "catalog_history")) {
                openCourse(catalogHistory);
            } else {
                new LessonReceiver().receiveLesson((BaseActivity) activity, new HistoryEntryCallback(this, catalogHistory));
            }
        } else if (getActivity() != null) {
            if (courseCheckType == 1) { // 口语历史
                openOralCourse(catalogHistory);
            } else { // 在线课程
                ((BaseActivity) getActivity()).showSimpleDialog(getString(R.string.online_course_title), getString(R.string.this_online_course));
            }
        }
    }


    private void openOralCourse(CatalogHistory historyBean) {
        // Copies the history fields into an OralTestEnglish so getCourseTypeV22 can derive the
        // type from it. The CHECK and INFO bundle entries are then built from that object.
        OralTestEnglish oralTest = new OralTestEnglish();
        oralTest.setId(historyBean.getId());
        oralTest.setName(historyBean.getName());
        oralTest.setType(historyBean.getType());
        oralTest.setTypeV2(historyBean.getType_v2());
        oralTest.setCover(historyBean.getCover());
        CourseInfo courseInfo = new CourseInfo();
        Bundle bundle = new Bundle();
        CourseCheck courseCheck = new CourseCheck();
        // The CHECK built here carries only the course id, while openCourse also sets the type and
        // the update flag.
        courseCheck.setCourseID(oralTest.getId());
        bundle.putString("CHECK", GsonU.string(courseCheck));
        courseInfo.setCourseID(oralTest.getId());
        courseInfo.setName(oralTest.getName());
        courseInfo.setType(CourseIntroRepository.getCourseTypeV22(oralTest));
        courseInfo.setCover(oralTest.getCover());
        bundle.putString("INFO", GsonU.string(courseInfo));
        startActivity(CourseCheckActivity.class, bundle);
    }

    private void openCourse(CatalogHistory historyBean) {
        // The type is derived once and stored in both INFO and CHECK.
        String type = CourseIntroRepository.getCourseTypeV22(historyBean);
        CourseInfo courseInfo = new CourseInfo();
        Bundle bundle = new Bundle();
        courseInfo.setCourseID(historyBean.getId());
        courseInfo.setName(historyBean.getName());
        courseInfo.setCover(historyBean.getCover());
        courseInfo.setPrice(historyBean.getPrice());
        courseInfo.setFrom("catalog_history");
        // 添加是否完成标记
        courseInfo.setFinish(true);
        boolean showMicroText = false;
        // Micro text is shown only for a finished review class with no user review record. For
        // example, finished true, review_class true and a null user review give true; any non-null
        // review gives false.
        if (historyBean.isFinished() && historyBean.isReview_class() && historyBean.getUser_review_class() == null) {
            showMicroText = true;
        }
        Logger.log("自主学习  完成课程点击封面是否可以去练习" + showMicroText);
        courseInfo.setShowMicroText(showMicroText);
        courseInfo.setType(type);
        bundle.putString("INFO", GsonU.string(courseInfo));
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(historyBean.getId());
        courseCheck.setType(type);
        // isUpdated reads the CHECK built so far, holding the id and type, before the result is
        // stored back into it.
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance()
                .isUpdated(courseCheck));
        bundle.putString("CHECK", GsonU.string(courseCheck));
        startActivity(CourseCheckActivity.class, bundle);
    }

}
