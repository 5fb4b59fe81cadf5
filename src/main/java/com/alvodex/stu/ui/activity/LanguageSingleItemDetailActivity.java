/*
 * Screen that lists the courses of one catalog and sends the student to CourseCheckActivity for a
 * chosen course. An injected presenter loads the list and reports back through showLanguageList or
 * hideLanguageList, and a RefreshLearnPlanEvent asks it to load again. initView must run before
 * setListener, because the item listener is attached to the adapter that initView creates. Several
 * callbacks first test isActivityAlive so that late results do not touch a closing screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LanguageSingleItemCourseListAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.config.CourseUpdateManager;
import app.di.component.AppComponent;
import app.di.component.LanguageDetailComponentImpl;
import app.event.RefreshLearnPlanEvent;
import app.di.ScheduleModule2;
import app.presenter.ReviewStateView;
import app.ui.callback.LanguageItemDetailBackListener;
import app.ui.callback.LanguageItemDetailDialogAction;
import app.ui.contract.LanguageListView;
import app.util.LessonReceiver;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LanguageSingleItemDetailActivity extends BaseActivity implements LanguageListView {

    /**
     * Set only by the injection in handleResult; initView, refreshLearnPlan and onDestroy all call
     * it.
     */
    @Inject
    public ReviewStateView presenter;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv_show_learn_more)
    public RecyclerView rvShowLearnMore;
    public LanguageSingleItemCourseListAdapter adapter;
    /**
     * Mirror of the last list received; it is created empty in initView and replaced wholesale on
     * each showLanguageList.
     */
    public List<LanguageSingleItemDetail> details;
    public int catalogId;
    public String catalogName;

    private void loadCourses() {
        // The listener is handed this activity; what follows is left to LessonReceiver and that
        // listener.
        new LessonReceiver().receiveFirstLesson((BaseActivity) activity, new LanguageItemDetailBackListener(this));
    }

    // 供回调类打开上课状态确认页面
    public static void openDetail(LanguageSingleItemDetailActivity activity, LanguageSingleItemDetail detail) {
        // Static so the callback class can reach the private openCourseCheck.
        activity.openCourseCheck(detail);
    }

    @Override
    public int setView() {
        return R.layout.aty_language_single_item_detail;
    }

    /**
     * 打开上课状态确认页面
     */
    private void openCourseCheck(LanguageSingleItemDetail detail) {
        CourseCheck check = new CourseCheck();
        // The id and a lastModified of 0 are set before needsUpdate reads the check, so its answer
        // is based on them.
        check.setCourseID(detail.getId());
        check.setLastModified(0);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
        CourseInfo info = new CourseInfo();
        info.setCourseID(detail.getId());
        info.setName(detail.getName());
        info.setCover(detail.getCover());
        info.setPrice(detail.getPrice());
        info.setFinish(detail.isFinished());
        info.setFrom("COURSE_GRADING_INTERACTION");
        Bundle bundle = new Bundle();
        // Example: a finished review class with no user review class yet gives true; if any of the
        // three conditions fails, the result is false.
        info.setShowMicroText(detail.isFinished() && detail.isReview_class() && detail.getUser_review_class() == null);
        // Both objects travel as JSON strings under the keys CHECK and INFO, so the next screen
        // receives them as text rather than as objects.
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        startActivity(CourseCheckActivity.class, bundle);
    }

    /**
     * 区分当前流程
     */
    private void handleDetailClick(LanguageSingleItemDetail detail) {
        if (StudentIdentityChecker.instance.canStartCourseFrom(detail, "COURSE_WORDS_TODAY")) {
            openCourseCheck(detail);
        } else {
            new LessonReceiver().receiveLesson((BaseActivity) activity, new LanguageItemDetailDialogAction(this, detail));
        }
    }

    @Override
    public void showLanguageList(List<LanguageSingleItemDetail> languageList) {
        if (!isActivityAlive()) {
            return;
        }
        // The field list is cleared and refilled, while the adapter gets the incoming list itself,
        // so the two hold separate lists with the same items.
        details.clear();
        details.addAll(languageList);
        adapter.setItems(languageList);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle, catalogId stays 0 and catalogName stays null; a bundle that lacks a key
        // gives the same defaults.
        if (bundle != null) {
            catalogId = bundle.getInt("international_catalog_id");
            catalogName = bundle.getString("international_catalog_name");
        }
    }

    @Override
    public void hideLanguageList() {
        if (!isActivityAlive()) {
            return;
        }
        onTip(getString(R.string.error_net));
    }

    @Subscribe
    public void refreshLearnPlan(RefreshLearnPlanEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        // Any posted refresh event reloads the whole list through the presenter.
        presenter.loadLanguageList();
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        LanguageDetailComponentImpl.builder()
                .setComponent(appComponent)
                .setDependency(new ScheduleModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        details = new ArrayList<>();
        tvTitle.setText("ALEX对比纠音");
        presenter.loadLanguageList();
        adapter = new LanguageSingleItemCourseListAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowLearnMore.setLayoutManager(manager);
        rvShowLearnMore.setAdapter(adapter);
        loadCourses();
    }


    @Override
    public void onDestroy() {
        // The presenter is detached before the base class tears the screen down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        RxView.clicks(ibBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());
        // Item taps go straight to the course check screen, without the identity check that
        // handleDetailClick makes.
        adapter.setListener(detail -> {
            if (!isActivityAlive()) {
                return;
            }
            openCourseCheck(detail);
        });
    }


}
