/*
 * Runs one listening-test course as a pager of fragment pages. The course arrives through the
 * intent, and the injected presenter is asked to load it. The fragment list handed to
 * showFragments builds the pager, which resumes at the position kept in LearnProgressStore2. Otto
 * events drive the flow: each NextPageEvent stores the current page's statistics and advances,
 * while on the last page it gathers the totals and opens LearnResultActivity instead. The close
 * button and the back key both go to isTranslucent.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseLearnPagerAdapter;
import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.NoSlideBackViewPager;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseListenTestPageChangeListener;
import app.core.speech.LearningStatistics;
import app.ui.contract.AcceptationWordView;
import app.presenter.CourseListView;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.di.component.CourseActivityInjector;
import app.di.component.AppComponent;
import app.event.CourseServiceTeacherMessageEvent;
import app.event.StatusFlags;
import app.event.TaskRecord;
import app.event.NextPageEvent;
import app.di.AppModule;
import app.widget.ViewPagerScroller;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CourseListenTestActivity extends BaseCountDataActivity implements AcceptationWordView {

    @BindView(R.id.tvTitleName)
    public TextView tvTitle;
    @BindView(R.id.npb_study_schedule)
    public PageProgressBar npbStudySchedule;
    @BindView(R.id.viewpager)
    public NoSlideBackViewPager viewpager;
    @BindView(R.id.iv_title_btn_close)
    public ImageButton closeButton;

    @Inject
    public CourseListView presenter;

    @Inject
    public PreferenceU preferences;

    /**
     * Created in setupPager, and collectPageResult reads pages from it, so it is null until
     * showFragments has run.
     */
    public CourseLearnPagerAdapter adapter;
    /**
     * Zero-based index of the shown page, advanced by nextPage and stored by saveProgress.
     */
    public int currentPage = 0;
    public int lastPage = 0;
    /**
     * Never below 1, even for an empty fragment list, so the progress bar maximum and the range
     * check in setupPager stay valid.
     */
    public int pageCount = 1;
    /**
     * Raw size of the last fragment list; nextPage compares against it to find the last page.
     */
    public int fragmentCount;
    public boolean slidable;

    @Override
    public int setView() {
        return R.layout.aty_course_listen_test;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Assumes the intent carries extras: the course is read under key INFO and the module
        // entry key under module_entry_method.
        Bundle bundle = getIntent().getExtras();
        courseInfo = (CourseInfo) bundle.getSerializable("INFO");
        // When the course is missing, the current course and course ID are not set, and initView
        // then returns early.
        if (courseInfo != null) {
            CourseHelper.setCurrentCourse(courseInfo);
            entryMethod = courseInfo.getCourseID();
        }
        bookKey = bundle.getString("module_entry_method");
        Logger.logInfo(courseInfo);

    }

    @Override
    public void initView() {
        // Without a course from getArgs, nothing is loaded or tracked.
        if (courseInfo == null) {
            return;
        }
        npbStudySchedule.setProgressTextColor(Color.parseColor("#9c9c9c"));
        npbStudySchedule.setReachedBarColor(Color.parseColor("#FD9A00"));
        npbStudySchedule.setUnreachedBarColor(Color.parseColor("#b2b2b2"));

        tvTitle.setText(courseInfo.getName());
        // The same module label is passed to setModuleId at the end of this method.
        LearnProgressStore2.getInstance().setCourse(courseInfo, "\u542c\u529b\u6d4b\u9a8c");
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setContent("");
        OttoManager.getInstance().post(taskRecord);
        trackModuleEvent("begin_module", bookKey);

        // Both loads use the course read in getArgs, first by its ID and then as the whole object.
        presenter.loadByCourseId(entryMethod);
        presenter.loadByCourse(courseInfo);
        setModuleId("\u542c\u529b\u6d4b\u9a8c");
    }

    private void setupPager(List<BaseCourseFragment> fragments) {
        // Example: 5 fragments give pageCount 5, and an empty list gives 1.
        pageCount = fragmentCount > 0 ? fragmentCount : 1;
        currentPage = LearnProgressStore2.getInstance().getCurrentPosition();
        // Restart from the first page when the saved position is out of range
        if (currentPage > pageCount - 1) {
            currentPage = 0;
            // A saved position of 7 with 5 pages exceeds the last index 4, so the page resets to 0
            // and the stored progress is cleared as well.
            LearnProgressStore2.getInstance().clearProgress();
        }
        lastPage = currentPage;
        // The bar counts pages from one, so index 0 displays as 1 of pageCount.
        setProgressValue(currentPage + 1);
        npbStudySchedule.setMax(pageCount);
        npbStudySchedule.setProgress(currentPage + 1);
        adapter = new CourseLearnPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentPage);
        viewpager.addOnPageChangeListener(new CourseListenTestPageChangeListener(this));
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        // Stretches each animated page change to 1000 ms.
        scroller.setScrollDuration(1000);
        scroller.attachTo(viewpager);

    }

    public void launchResultActivity() {
        // Statistics of the final page; the counting maps are also written to LearnProgressStore2.
        LearningStatistics statistic = collectPageResult(currentPage);
        List<AcceptationMultiDetail> acceptationMultiDetails = toMultiDetails(getCounts());
        // Multi and phrase details are attached only when non-empty; otherwise the statistic keeps
        // its own values.
        if (ListU.notEmpty(acceptationMultiDetails)) {
            statistic.setAcceptationMultiDetails(acceptationMultiDetails);
        }
        List<AcceptationPhrasesDetail> acceptationPhrasesDetails = toPhrasesDetails(getReviewCounts());
        if (ListU.notEmpty(acceptationPhrasesDetails)) {
            statistic.setAcceptationPhrasesDetails(acceptationPhrasesDetails);
        }
        setLearningStatistics(statistic);

        Bundle bundle = new Bundle();
        bundle.putString("fragment_activity_type", "listening");
        bundle.putSerializable("INFO", courseInfo);
        bundle.putLong("begin_module_time", moduleStartTime);
        bundle.putSerializable("learn_statistic", statistic);
        // The statistic travels in the bundle as a Serializable, together with the course and the
        // module start time.
        startActivity(LearnResultActivity.class, bundle, true);
    }

    @Subscribe
    public void nextPage(NextPageEvent event) {
        // With 5 fragments, the event on index 4 opens the result screen; on any lower index the
        // page's result is saved and the pager animates forward one page.
        if (currentPage == fragmentCount - 1) {
            launchResultActivity();
        } else {
            setLearningStatistics(collectPageResult(currentPage));
            currentPage += 1;
            viewpager.setCurrentItem(currentPage, true);
        }
    }

    @Subscribe
    public void getServiceTeacherMessage(CourseServiceTeacherMessageEvent courseServiceTeacherMessageEvent) {
        startEyeProtectTimer();
    }

    @Subscribe
    public void getStateMessage(StatusFlags flags) {
        // Sliding between pages is allowed only while the flags report active.
        viewpager.setCanSlide(flags.isActive());
    }

    /**
     * Stores the current index so that a later setupPager resumes here through getCurrentPosition.
     */
    public void saveProgress() {
        setProgressValue(currentPage + 1);
        LearnProgressStore2.getInstance().setCurrentPosition(currentPage);
    }

    public LearningStatistics collectPageResult(int current) {
        // The adapter item at this index must be a BaseCourseFragment; its read result becomes the
        // page statistic.
        BaseCourseFragment fragment = (BaseCourseFragment) adapter.getItem(current);
        LearningStatistics statistic = fragment.getReadResult();
        LearnProgressStore2.getInstance().setLearningStatistics(statistic);
        // Counts and review counts are stored alongside, so the store holds both maps as of this
        // page.
        LearnProgressStore2.getInstance().setMapSaves(getCounts(), getReviewCounts());
        return statistic;
    }

    @Override
    public void onBackPressed() {
        // Back press runs the same isTranslucent call as the close button and skips the default
        // back behaviour.
        isTranslucent();
    }

    @Override
    public void setListener() {
        // throttleFirst keeps only the first click in each 500 ms window, so rapid taps call
        // isTranslucent once; errors go to Logger.reportThrowable.
        RxView.clicks(closeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            isTranslucent();
        }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // The module carries this activity as its session; inject then fills presenter and
        // preferences.
        AppModule module = new AppModule();
        module.setSession(this);
        CourseActivityInjector.newBuilder().setAppComponent(appComponent).setAppModule(module).build().inject(this);
    }

    private void setProgressValue(int current) {
        npbStudySchedule.setProgress(current);
    }

    @Override
    public void showFragments(List<BaseCourseFragment> list) {
        // The count is stored before setupPager, which derives pageCount from it.
        fragmentCount = list.size();
        setupPager(list);
    }

    @Override
    public void showTip(String wordTip) {

    }

    @Override
    public void showAcceptationWords(Map<String, AcceptationWord> map) {
        // Held word details are cleared before the new map is handed over.
        getWordDetails().clear();
        setWordDetails(map);
    }

    public boolean loadDayLimit() {
        // True only on the last page as measured by pageCount; with an empty list pageCount is 1,
        // so index 0 counts as last.
        if (currentPage == pageCount - 1) {
            return true;
        }
        return false;
    }
}
