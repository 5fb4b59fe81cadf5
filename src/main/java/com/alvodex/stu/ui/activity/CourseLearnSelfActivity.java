/*
 * Runs a self-study course as a row of fragment pages in a pager the user cannot swipe. The
 * arguments carry a JSON course description. initView then sets up a presenter that loads the
 * pages through a callback, and setupPager restores the saved page from LearnProgressStore. Pages
 * then move only on NextPageEvent and BeforePageEvent; the page listener saves each selected
 * position and, when a scroll comes to rest on a new page, records the result of the page it left.
 * The pause button opens CourseLearnSelfPauseCoverActivity, whose cancel result ends this
 * activity, and submitResult turns the collected counts and tags into a graded learning record for
 * upload.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseLearnSelfAdapter;
import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.UploadRecordBean;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoCourseFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoDialogFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoLeadInFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoLongDialogFragment;
import com.alvodex.stu.ui.fragment.LearnVideoExplainFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.dialog.TranslateWordDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.youdao.sdk.ydtranslate.Translate;

import app.di.component.AppComponent;
import app.event.ArticleResultHolder;
import app.event.BeforePageEvent;
import app.core.base.event.HidePauseEvent;
import app.core.base.event.LearnPauseEvent;
import app.core.base.event.LearnSelfExitEvent;
import app.event.NextPageEvent;
import app.event.TaskRecord;
import app.presenter2.CoursePresenter10;
import app.core.speech.LearningStatistics;
import app.presenter.UploadRecordView;
import app.ui.contract.ArticleView2;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.LearnProgressStore;
import app.util.Logger;
import app.util.ReadingOfflineCache;
import app.widget.ViewPagerScroller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/*自主学习课程活动*/
public class CourseLearnSelfActivity extends BaseCountDataActivity implements ArticleView2 {
    /**
     * Share of tags that must reach a grade or better for calculateGrade to award it; 0.8 means 8
     * of 10 tags.
     */
    private static final double GRADE_THRESHOLD = 0.8;

    @BindView(R.id.viewpager)
    public NoSlideViewPager viewpager;

    @BindView(R.id.tvPause)
    public TextView tvPause;

    /**
     * Starts at 1 and is replaced by the loaded page count; setupPager uses it to bound the
     * restored position, and saveProgress stores a position only while it is above zero.
     */
    public int pageCount = 1;
    /**
     * Set false when a drag starts and true on settling or idle, so at idle it is false only if
     * the scroll went straight from dragging to idle with no settling phase.
     */
    public boolean dragging;
    /**
     * Page count from the last load; goNextPage finishes the activity once currentPosition reaches
     * fragmentCount - 1.
     */
    public int fragmentCount;
    /**
     * The page that was current when the last scroll began. At idle, a result is recorded for it if
     * the page changed, and it then takes the current page.
     */
    public int pendingPosition;
    /**
     * Index of the selected page, advanced directly by goNextPage and beforePage and then set
     * again by onPageSelected.
     */
    public int currentPosition;
    /**
     * Highest page index selected so far; it only grows.
     */
    public int maxReachedPosition;
    public CourseLearnSelfAdapter adapter;
    public TranslateWordDialog translateDialog;

    @Inject
    public PreferenceU preferences;
    /**
     * Replaced in initView by a CoursePresenter10 bound to this view and the parsed course.
     */
    @Inject
    public UploadRecordView presenter;
    public boolean ready = false;
    /**
     * Read from the CHECK argument and passed through to the presenter's course load.
     */
    public boolean checkMode;


    @Override
    public int setView() {
        return R.layout.aty_course_learn_self;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle every course field stays unset and initView returns early.
        if (bundle != null) {
            String json = bundle.getString("INFO");
            checkMode = bundle.getBoolean("CHECK");
            // When the conversion yields null, the course fields below stay unset and initView
            // does nothing.
            courseInfo = GsonU.convert(json, CourseInfo.class);
            if (courseInfo != null) {
                CourseHelper.setCurrentCourse(courseInfo);
                // entryMethod holds the course ID and keys every grading, gold, learning-count and
                // upload call below.
                entryMethod = courseInfo.getCourseID();
                courseUnit = courseInfo.getFrom();
                moduleName = courseInfo.getName();

            }
            // Read even when the course did not parse.
            bookKey = bundle.getString("module_entry_method");
        }
    }

    @Override
    public void handleResult(AppComponent mAppComponent) {
    }

    /**
     * Left empty without calling super, so the back key does not close the lesson; it ends through
     * the pause cover, the last page or a finished result.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        // Without a parsed course nothing is set up, and onStop skips the profiling end under the
        // same check.
        if (courseInfo == null) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Overrides the injected presenter, so every presenter call below goes to this instance.
        presenter = new CoursePresenter10(this, courseInfo);
        setModuleId("自主学习");
        // Profiling begun here is ended in onStop.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("ijkplayer");
        LearnProgressStore.getInstance().setCourse(courseInfo, "自主学习");
        // Reports grading value "0" on entry; showArticleResult later reports "1" when the result
        // arrives.
        presenter.submitCourseGrading(entryMethod, "0");

        loadCourseData();
    }

    /**
     * 加载课程
     */
    private void loadCourseData() {
        // The callback returns the page fragments, a total duration and a file count; an empty
        // list or an activity that is already gone leaves the pager unset.
        presenter.loadCourse(courseInfo, checkMode, courseInfo.isTestCourse(), (fragments, totalSeconds, fileCount) -> {
            if (ListU.isEmpty(fragments)) {
                return;
            }
            if (!isActivityAlive()) {
                return;
            }
            Logger.logInfo(">>>>>" + courseInfo.getType());
            // The file count becomes the lesson total stored offline under the course ID.
            ReadingOfflineCache.getInstance().updateLessonTotal(
                    courseInfo.getCourseID(), "OFFLINE", fileCount);
            // Both counts follow the fragment list size; goNextPage reads fragmentCount, while
            // setupPager and saveProgress read pageCount.
            fragmentCount = fragments.size();
            pageCount = fragments.size();
            setupPager(fragments);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // Throttled to one click per 500 ms so a double tap opens a single cover; the pause event
        // goes out before the cover starts, and request code 0x07 is matched in onActivityResult.
        RxView.clicks(tvPause)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                            EventTracker.reportDebug("点击暂停");
                            OttoManager.getInstance().post(new LearnPauseEvent(true));
                            startActivityForResult(new Intent(this, CourseLearnSelfPauseCoverActivity.class)
                                    .putExtra("isTestCourse", courseInfo.isTestCourse()), 0x07);
                        }
                        , Logger::reportThrowable);
    }


    /**
     * 初始化页面
     */
    private void setupPager(List<BaseCourseFragment> fragments) {
        // A stored position past the last page counts as stale: with 4 pages a saved 5 is above 3,
        // so the lesson restarts at 0 and the stored progress is cleared.
        currentPosition = LearnProgressStore.getInstance().getCurrentPosition2();
        if (currentPosition > pageCount - 1) {
            currentPosition = 0;
            LearnProgressStore.getInstance().clear2();
        }
        // Matching pendingPosition to the start page keeps the first idle state from recording a
        // result for a page not yet visited.
        pendingPosition = currentPosition;
        adapter = new CourseLearnSelfAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentPosition);
        // With swiping off, pages change only through setCurrentItem calls from the page events;
        // the custom scroller stretches each animated change to 1000 ms.
        viewpager.setCanSlide(false);
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachTo(viewpager);
        // The listener is added after the initial setCurrentItem, so restoring the page does not
        // reach onPageSelected through it.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The cover's quit button returns RESULT_CANCELED, which ends the lesson and leaves the
        // position stored by saveProgress in place; any other result keeps the lesson running.
        if (requestCode == 0x07 && resultCode == RESULT_CANCELED) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 用于监听页面，触发对应事件。
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * SCROLL_STATE_DRAGGING 拖拽页面触发
         * SCROLL_STATE_SETTLING 切换页面触发
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // On the last page the lesson ends here only if dragging is false, that is
                    // when a drag reached idle with no settling phase; an animated setCurrentItem
                    // settles first, so it does not end the lesson here.
                    if (viewpager.getCurrentItem() == adapter.getCount() - 1 && !dragging) {
                        finish();
                    }
                    dragging = true;
                    // Example: moving from page 2 to 3, onPageSelected sets currentPosition to 3
                    // while pendingPosition is still 2, so at idle page 2's result is recorded and
                    // pendingPosition becomes 3.
                    if (pendingPosition != currentPosition) {
                        setLearningStatistics(buildRecord(pendingPosition));
                    }
                    pendingPosition = currentPosition;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    dragging = false;
                    // A drag marks the current page as the one whose result is owed.
                    pendingPosition = currentPosition;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    dragging = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }


        @Override
        public void onPageSelected(int position) {
            Logger.logInfo("-------" + position);
            if (position >= maxReachedPosition) {
                maxReachedPosition = position;
            }
            currentPosition = position;
            // Every selection is stored so a later start resumes here through setupPager.
            saveProgress(currentPosition);
            // Of the page types checked, only an explain page posts a TaskRecord when selected.
            if (adapter.getItem(position) instanceof BLearningVideoLeadInFragment) {
            } else if (adapter.getItem(position) instanceof BLearningVideoCourseFragment) {
            } else if (adapter.getItem(position) instanceof BLearningVideoDialogFragment) {
            } else if (adapter.getItem(position) instanceof LearnVideoExplainFragment) {
                postEvent(new TaskRecord());
            } else if (adapter.getItem(position) instanceof BLearningVideoLongDialogFragment) {
            }
        }
    }

    /**
     * 下一页面事件
     */
    @Subscribe
    public void nextPage(NextPageEvent nextPageEvent) {
        if (!isActivityAlive()) {
            return;
        }
        Logger.logInfo("----------nextPage -- currentPosition-" + currentPosition + "--fragmentListSize--" + fragmentCount);
        goNextPage();
    }

    /**
     * 切换到下一页，已是最后一页时结束
     */
    private void goNextPage() {
        if (!isActivityAlive()) {
            return;
        }
        // At the last index the activity finishes instead of moving on, so with 5 pages the event
        // on index 4 ends the lesson.
        if (currentPosition == fragmentCount - 1) {
            finish();
        } else {
            // currentPosition is raised before the scroll; onPageSelected then writes the same
            // index and stores it.
            ++currentPosition;
            viewpager.setCurrentItem(currentPosition, true);
        }
    }

    /**
     * 跳到前一个页面事件
     */
    @Subscribe
    public void beforePage(BeforePageEvent beforePage) {
        // On the first page the event is ignored.
        if (currentPosition > 0) {
            currentPosition--;
            viewpager.setCurrentItem(currentPosition, true);
        }
    }

    /**
     * Returns the result held by the given page's fragment, or an empty LearningStatistics before
     * the adapter exists. As a side effect it stores that result, the counts, the review counts
     * and the tag counts in LearnProgressStore.
     */
    private LearningStatistics buildRecord(int position) {
        LearningStatistics readResult;
        if (adapter != null) {
            readResult = adapter.getItem(position).getReadResult();
        } else {
            readResult = new LearningStatistics();
        }
        LearnProgressStore.getInstance().setLearningStatistics(readResult);
        LearnProgressStore.getInstance().setMapSaves(getCounts(), getReviewCounts());
        LearnProgressStore.getInstance().setMapSaveReadResult(getTagCounts());
        return readResult;
    }

    @Override
    public void showArticleResult(ArticleResultBean resultBean) {
        // A finished result clears the saved page so the next start begins at 0; test courses are
        // flagged on the result before it is broadcast.
        LearnProgressStore.getInstance().clear2();
        presenter.submitCourseGrading(entryMethod, "1");
        if (courseInfo.isTestCourse()) {
            resultBean.setTestCourse(true);
        }
        OttoManager.getInstance().post(new ArticleResultHolder(resultBean));
    }


    @Override
    public void showTip(String tip) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(tip);
    }

    @Override
    public void onLoadFinished() {
        if (!isActivityAlive()) {
            return;
        }
        // Starts a new load through the presenter; its callback builds a new adapter in
        // setupPager.
        loadCourseData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the profiling begun in initView, which also ran only with a parsed course.
        if (courseInfo != null) {
            IjkMediaPlayer.native_profileEnd();
        }
    }

    public CourseInfo loadDayLimit() {
        // Null when the arguments did not yield a course.
        return courseInfo;
    }

    public void uploadRecord(UploadRecordBean uploadRecordBean) {
        // Stamps the record with the course's plan ID and entryMethod before handing it to the
        // presenter.
        uploadRecordBean.setPlan_id(courseInfo.getPlanId());
        uploadRecordBean.setLesson(entryMethod);
        presenter.uploadRecord(uploadRecordBean);
    }

    @Subscribe
    public void hidePause(HidePauseEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        // Hides the pause button for the rest of this activity; nothing in this class shows it
        // again.
        tvPause.setVisibility(View.GONE);
    }

    private void saveProgress(int position) {
        if (pageCount > 0) {
            LearnProgressStore.getInstance().setCurrentPosition(position);
        } else {
            LearnProgressStore.getInstance().clear2();
        }
    }

    public int trackAbortCourse() {
        return currentPosition;
    }


    /**
     * 展示翻译弹框
     */
    public void showTranslation(Translate translation, String oralEnglish) {
        // The dialog is built once and reused; its dismiss options are set again on every call
        // before show.
        if (translateDialog == null) {
            translateDialog = new TranslateWordDialog(activity);
        }
        translateDialog.showTranslation(translation, oralEnglish);
        translateDialog.setDismissOnTouchOutside(true);
        translateDialog.setDismissable(false);
        translateDialog.show();
    }

    /**
     * 提交学习结果
     *
     * @param result 为 "1" 时上传完整学习记录，否则只提交该值
     */
    public void submitResult(String result) {
        // Example: with 10 tags of which 9 are A_PLUS or A, the record gets grade "A" plus any
        // non-empty detail lists, is kept through setLearningStatistics, and is then sent to both
        // the gold call and the learning-count call.
        if (StringUtils.equals("1", result)) {
            // Built for the current page, so it carries that page's result and refreshes the
            // stored counts first.
            final LearningStatistics recordBean = buildRecord(currentPosition);
            List<AcceptationMultiDetail> acceptationDetails = toMultiDetails(getCounts());
            if (ListU.notEmpty(acceptationDetails)) {
                recordBean.setAcceptationMultiDetails(acceptationDetails);
            }
            List<AcceptationPhrasesDetail> acceptationPhrasesDetails = toPhrasesDetails(getReviewCounts());
            if (ListU.notEmpty(acceptationPhrasesDetails)) {
                recordBean.setAcceptationPhrasesDetails(acceptationPhrasesDetails);
            }
            // Grading runs only with a non-empty tag map, since calculateGrade divides by the map
            // size.
            if (getTagCounts() != null && getTagCounts().size() > 0) {
                String grade = calculateGrade(getTagCounts());
                recordBean.setCompletionGrade(grade);
            }
            // The record is kept before the gold and learning-count submissions; the upload's
            // callback then calls showArticleResult.
            setLearningStatistics(recordBean);
            presenter.updateGoldIncrement(recordBean, entryMethod);
            // The learning-count submission also carries the course's redo and test-course flags.
            presenter.submitLearningCount(
                    "learning", entryMethod,
                    courseInfo.isReal_exercise_redo(), courseInfo.isTestCourse(), recordBean);
        } else {
            presenter.submitCourseGrading(entryMethod, result);
        }
    }


    /**
     * 计算评分
     *
     * @param tagCounts 每道题的评分
     * @return A_PLUS A B C
     */
    private String calculateGrade(Map<String, String> tagCounts) {
        // Each grade's ratio counts that grade and every higher grade over all tags, with D and
        // unrecognized values included in the total. Example: 10 tags with 7 A_PLUS, 2 A and 1 B
        // give 0.7 for A_PLUS, below 0.8, then 0.9 for A, so the result is A. If even the ratio
        // that adds B stays below 0.8, the result is C.
        int count = tagCounts.size();
        int a_plus_count = countOccurrences("A_PLUS", tagCounts);
        int a_count = countOccurrences("A", tagCounts);
        int b_count = countOccurrences("B", tagCounts);
        int c_count = countOccurrences("C", tagCounts);
        int d_count = countOccurrences("D", tagCounts);
        if ((double) a_plus_count / count >= GRADE_THRESHOLD) {
            return "A_PLUS";
        }
        if ((double) (a_plus_count + a_count) / count >= GRADE_THRESHOLD) {
            return "A";
        }
        if ((double) (a_plus_count + a_count + b_count) / count >= GRADE_THRESHOLD) {
            return "B";
        }
        return "C";
    }

    /**
     * 统计某个值出现的次数
     *
     * @param match   要统计的值
     * @param tagMaps 待统计的映射
     * @return 次数
     */
    private int countOccurrences(String match, Map<String, String> tagMaps) {
        // Builds a full frequency map of the values on each call and reads the one asked for;
        // values must match exactly, and an absent value counts 0.
        Map<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, String> entry : tagMaps.entrySet()) {
            String value = entry.getValue();
            if (counts.containsKey(value)) {
                counts.put(value, counts.get(value) + 1);
            } else {
                counts.put(value, 1);
            }
        }
        return counts.get(match) != null ? counts.get(match) : 0;
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the final TaskRecord and the exit event go out,
        // and super runs last.
        presenter.cancelRequests();
        postEvent(new TaskRecord());
        OttoManager.getInstance().post(new LearnSelfExitEvent());
        super.onDestroy();
    }
}
