/*
 * Runs a course's exercise session as a pager of question fragments that the user cannot swipe,
 * driven by event-bus messages. initView sets up state and asks the injected presenter for
 * exercises, and showAcceptationList is where the pager's fragment list is replaced, the progress
 * bar sized and the adapter attached. Each NextPageEvent advances currentIndex. AnswerResult
 * events count first-pass correct answers, and CounterRecord events queue a retry fragment for
 * each wrong answer. When a pass ends with queued retries they are appended and replayed; a pass
 * with none packs the statistics and opens LearnResultActivity.
 */
package com.alvodex.stu.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseLearnPagerAdapter;
import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.ExercisesDictationFragment;
import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseExercisesProgressListener;
import app.core.speech.LearningStatistics;
import app.ui.contract.AcceptationView;
import app.presenter.CourseInfoView;
import app.util.CourseHelper;
import app.util.BitmapUtils;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.di.component.CourseActivityInjector;
import app.di.component.AppComponent;
import app.model.EMChatUser;
import app.event.TeacherMessageEvent;
import app.event.AnswerResult;
import app.event.CounterRecord;
import app.event.QuestionOperationEvent;
import app.event.NextPageEvent;
import app.di.AppModule;
import app.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 练习页
 */
public class CourseExercisesActivity extends BaseCountDataActivity implements AcceptationView {


    @BindView(R.id.npb_study_schedule)
    public PageProgressBar npbStudySchedule;
    @BindView(R.id.viewpager)
    public NoSlideViewPager viewpager;
    @BindView(R.id.tv_course_activity_change_mode)
    public TextView tvChangeMode;  //切换的模式
    @BindView(R.id.tvTitleName)
    public TextView tvTitle;
    @BindView(R.id.iv_title_btn_close)
    public ImageButton closeButton;


    public List<BaseCourseFragment> fragments; //当前页的所有fragment
    public CourseLearnPagerAdapter pagerAdapter;   //fragment的适配器
    public int progressMax = 1;    //进度条的最大值
    /**
     * Word details, replaced wholesale through setWordDetails and exposed through getWordDetails.
     */
    public Map<String, AcceptationWord> acceptationWords;
    /**
     * Counts supplied through setCounts; when the session finishes, toMultiDetails converts them
     * into the statistics, and an empty result is left out.
     */
    public Map<String, Integer> multiDetailMap;
    /**
     * Counts supplied through setReviewCounts; when the session finishes, toPhrasesDetails
     * converts them, and an empty result is left out.
     */
    public Map<String, Integer> phrasesDetailMap;
    /**
     * Never reset, so during a redo pass it keeps counting upward past redoStartIndex.
     */
    public int currentIndex = 0;   //viewpager的position
    public int exerciseType;   //练习类型
    /**
     * Number of pages the current pass may reach; resetProgress and startRedo set it to
     * fragments.size(), so it includes appended retries.
     */
    public int exerciseCount;  //练习数量
    public int totalExerciseCount;  //总的练习数量，重练不计入，用于算正确率
    public int correctCount; //正确数，用于算正确率
    public List<BaseCourseFragment> wrongFragments;    //本课的所有错题
    /**
     * Set once the first pass ends with wrong answers and never cleared; it stops correctCount
     * from growing and makes progress count from redoStartIndex.
     */
    public boolean isRedoing = false;
    public int redoStartIndex;    //fragments中开始重做的第一个位置

    /**
     * Most recent retry fragment built by addWrongFragment.
     */
    public BaseCourseFragment currentFragment = null;

    @Inject
    public PreferenceU preference;
    @Inject
    public CourseInfoView presenter;
    /**
     * Used to hide the soft keyboard on every page change.
     */
    public InputMethodManager inputMethodManager2;

    @Override
    public void initView() {
        // Without course info nothing below runs, so the maps, lists and presenter loads stay
        // uninitialised.
        if (courseInfo == null) return;

        npbStudySchedule.setProgressTextColor(Color.parseColor("#9c9c9c"));
        npbStudySchedule.setReachedBarColor(Color.parseColor("#FD9A00"));
        npbStudySchedule.setUnreachedBarColor(Color.parseColor("#b2b2b2"));

        acceptationWords = new HashMap<String, AcceptationWord>();
        multiDetailMap = new HashMap<String, Integer>();
        phrasesDetailMap = new HashMap<String, Integer>();

        // Pages change only through setCurrentItem calls, not by user swipes.
        viewpager.setCanSlide(false);

        tvTitle.setText(courseInfo.getName());
        // Title width is thirteen twentieths of the screen width; for example, 1080 px gives 702
        // px.
        tvTitle.setWidth(StudentApplication.getScreenWidth() * 13 / 20);

        inputMethodManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        fragments = new ArrayList<>();
        wrongFragments = new ArrayList<>();

        trackModuleEvent("begin_module", bookKey);

        // Maps exerciseType to the label stored with the progress: 3 and 6 have their own labels,
        // and any other value, including the default 1, keeps the first label.
        String courseType = "词句练习";
        switch (exerciseType) {
            case 1:
                courseType = "词句练习";
                break;
            case 3:
                courseType = "词义练习";
                break;
            case 6:
                courseType = "拼写练习";
                break;
        }
        LearnProgressStore2.getInstance().setCourse(courseInfo, courseType);
        // Progress position starts at 0 and is advanced in step with currentIndex.
        LearnProgressStore2.getInstance().setCurrentPosition(0);

        // Requests the exercises for this course ID and type; showAcceptationList is where the
        // pager's fragment list is filled.
        presenter.loadExercises(entryMethod, exerciseType);
        presenter.loadCourseInfo(courseInfo);

    }

    @Override
    public void getArgs(Bundle args) {
        // Reads the activity's intent extras rather than the passed Bundle; exerciseType falls
        // back to 1 when absent.
        Bundle bundle = getIntent().getExtras();
        courseInfo = (CourseInfo) bundle.getSerializable("INFO");
        if (courseInfo != null) {
            CourseHelper.setCurrentCourse(courseInfo);
            // The course ID becomes entryMethod, which initView passes to loadExercises.
            entryMethod = courseInfo.getCourseID();
            courseUnit = courseInfo.getFrom();
            moduleName = courseInfo.getName();
        }
        exerciseType = bundle.getInt("exerciseType", 1);
        bookKey = bundle.getString("module_entry_method");
    }

    @Override
    public int setView() {
        return R.layout.aty_course_exercises;
    }

    @Override
    public void setListener() {
        // Taps within 500 ms of the previously accepted tap are dropped; errors go to
        // Logger.reportThrowable.
        RxView.clicks(closeButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> isTranslucent(), Logger::reportThrowable);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same isTranslucent call as the close button and does not call the
        // superclass handler.
        isTranslucent();
    }

    /**
     * 跳转到下一道题
     *
     * @param item
     */
    @Subscribe
    public void changePageSubscribe(NextPageEvent item) {
        //切换题目后，收起键盘

        inputMethodManager2.hideSoftInputFromWindow(viewpager.getWindowToken(), 0);

        // currentIndex now names the page to show; progress is 1-based, so moving from index 2 to
        // 3 in a 10-page pass shows 4.
        currentIndex++;

        LearnProgressStore2.getInstance().setCurrentPosition(currentIndex);

        if (currentIndex < exerciseCount) {

            int passIndex = currentIndex + 1;
            if (isRedoing) {
                // During a redo the count restarts at the first retry: with 10 original pages
                // redoStartIndex is 10, so moving to index 11 shows 12 - 10 = 2.
                updateProgress(passIndex - redoStartIndex, getString(R.string.redo_wrong_exercise));
            } else {
                showProgress(passIndex);
            }
            viewpager.setCurrentItem(currentIndex);
        }
        //全部做完的时候
        else {
            // A pass ends here; the session finishes only when that pass produced no wrong
            // answers, otherwise another redo round starts.
            if (wrongFragments.size() == 0) {
                String trainingTypeWord = "";

                // Event type picks the collect type: 1 and 2 share the first value, 3 and 6 each
                // have their own, and any other type leaves it empty.
                int type = item.getType();
                switch (type) {
                    case 1:
                    case 2:
                        trainingTypeWord = "TYPE_TRAINING_1";
                        break;
                    case 3:
                        trainingTypeWord = "TYPE_TRAINING_2";
                        break;
                    case 6:
                        trainingTypeWord = "TYPE_TRAINING_3";
                        break;
                }

                // Detail lists are attached only when non-empty, so empty maps leave those fields
                // of the cached statistics untouched.
                List<AcceptationMultiDetail> acceptationMultiDetails = toMultiDetails(multiDetailMap);
                LearningStatistics learningStatistics = getDataCache();
                if (ListU.notEmpty(acceptationMultiDetails)) {
                    learningStatistics.setAcceptationMultiDetails(acceptationMultiDetails);
                }
                List<AcceptationPhrasesDetail> acceptationPhrasesDetails = toPhrasesDetails(phrasesDetailMap);
                if (ListU.notEmpty(acceptationPhrasesDetails)) {
                    learningStatistics.setAcceptationPhrasesDetails(acceptationPhrasesDetails);
                }
                // The score is the first-pass accuracy from loadDayLimit.
                learningStatistics.setExerciseScore(loadDayLimit());
                setLearningStatistics(learningStatistics);

                Bundle bundle = new Bundle();
                bundle.putString("collectType", trainingTypeWord);
                bundle.putString("fragment_activity_type", "exercise");
                bundle.putSerializable("INFO", courseInfo);
                bundle.putLong("begin_module_time", moduleStartTime);
                bundle.putSerializable("learn_statistic", learningStatistics);
                startActivity(LearnResultActivity.class, bundle, true);
            } else {    //错题重练
                // Example: with 10 pages and 3 wrong, currentIndex and redoStartIndex are both 10.
                // fragments grows to 13, and startRedo sets exerciseCount to 13 and the bar
                // maximum to 3, so setCurrentItem(10) shows the first retry.
                isRedoing = true;
                redoStartIndex = fragments.size();
                fragments.addAll(wrongFragments);
                // Must follow addAll: it reads the grown fragments size and clears wrongFragments,
                // so swapping the order would lose the retries.
                startRedo(getString(R.string.redo_wrong_exercise));
                viewpager.setCurrentItem(currentIndex);
            }
        }
    }

    @Override
    public void showAcceptationWord(String acceptationGUID) {
    }

    @Override
    public void showAcceptations(Map<String, AcceptationWord> acceptationWordMap) {
        // Empties the map held so far, then setWordDetails adopts the passed map as the new
        // reference.
        acceptationWords.clear();
        setWordDetails(acceptationWordMap);
    }

    @Override
    public void handleResult(AppComponent component) {
        // Builds the injector from the app component and a module configured with this activity,
        // which fills the @Inject preference and presenter fields.
        AppModule module = new AppModule();
        module.setConfig(this);
        CourseActivityInjector.newBuilder()
                .setAppComponent(component)
                .setAppModule(module)
                .build().inject(this);
    }

    @Override
    public void showAcceptationList(List<BaseCourseFragment> fragmentList, String moduleId) {
        // Replaces the exercise list rather than appending to it, then recounts the totals and
        // rebuilds the pager at page 0.
        setModuleId(moduleId);
        this.fragments.clear();
        this.fragments.addAll(fragmentList);
        resetProgress();
        trackAbortCourse();
    }

    @Subscribe
    public void showOperForQuestion(QuestionOperationEvent questionOperationEvent) {
        // Events that arrive after the activity is no longer alive are ignored, so no listener is
        // bound to a dead pager.
        if (!isActivityAlive()) {
            return;
        }
        setupPageListener();
    }

    /**
     * 答题结果的事件
     *
     * @param counts
     */
    @Subscribe
    public void subScribeExerciseResult(AnswerResult counts) {
        // Only first-pass right answers count, so retries cannot raise the accuracy.
        if (counts.isRight() && !isRedoing) {
            correctCount++;
        }
    }

    /**
     * 练习的正确率（百分比）
     *
     * @return
     */
    public int loadDayLimit() {
        // Integer percentage, truncated: 7 right out of 9 gives 700 / 9 = 77. Zero exercises yield
        // 0 instead of dividing by zero.
        int rate = totalExerciseCount != 0 ? correctCount * 100 / totalExerciseCount : 0;
        return Math.round(rate);
    }

    public void trackAbortCourse() {
        // Gives the pager a fresh adapter over fragments, starts at the first page and attaches a
        // scroller whose page animation lasts 1000 ms.
        pagerAdapter = new CourseLearnPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setDuration(1000);
        scroller.attachTo(viewpager);
    }


    /**
     * Sets the bar and shows a mode text; redo progress uses this, while showProgress clears the
     * text.
     */
    private void updateProgress(int i, String str) {
        npbStudySchedule.setProgress(i);
        tvChangeMode.setText(str);
    }

    private void resetProgress() {
        exerciseCount = fragments.size();
        totalExerciseCount = fragments.size();
        // The bar maximum is at least 1 even for an empty list. totalExerciseCount is fixed here,
        // and redo rounds do not change it.
        progressMax = exerciseCount > 0 ? exerciseCount : 1;
        showProgress(1);
        npbStudySchedule.setMax(progressMax);
        npbStudySchedule.setProgress(1);
    }

    private void setupPageListener() {
        BitmapUtils.bindPageListener(viewpager, new CourseExercisesProgressListener(this));
    }

    private void showProgress(int x) {
        npbStudySchedule.setProgress(x);
        tvChangeMode.setText("");
    }


    @Subscribe
    public void addWrongFragment(CounterRecord counterRecord) {
        // Queues a retry fragment built from the record's label and count with a true flag. Types
        // 1, 2, 3 and 6 match the exercise kinds, and any other type is ignored.
        int type = counterRecord.getFirst();
        String label = counterRecord.getLabel();
        int count = counterRecord.getSecond();
        if (type == 1) {//词句练习
            currentFragment = ExercisesSelectImageByWordFragment.newInstanceWithCount(label, true, count);
            wrongFragments.add(currentFragment);
        } else if (type == 2) {
            currentFragment = ExercisesSelectImageBySoundFragment.newInstance(label, true, count);
            wrongFragments.add(currentFragment);
        } else if (type == 3) {//词义练习
            currentFragment = ExercisesFillBlanksBySelectWordFragment.newInstanceWithWrongCount(label, true, count);
            wrongFragments.add(currentFragment);
        } else if (type == 6) {//拼写练习
            currentFragment = ExercisesDictationFragment.newWrongTestInstance(label, true, count);
            wrongFragments.add(currentFragment);
        }
    }

    public void startRedo(String str) {
        exerciseCount = fragments.size();
        // The bar maximum is the number of retries, at least 1, while exerciseCount covers all
        // pages so NextPageEvent can reach the appended ones.
        progressMax = wrongFragments.size() > 0 ? wrongFragments.size() : 1;

        updateProgress(1, str);

        npbStudySchedule.setMax(progressMax);
        npbStudySchedule.setProgress(1);
        // Cleared after use so that answers wrong again in this round queue a fresh set of
        // retries.
        wrongFragments.clear();
        // Tells the adapter that fragments has grown so the pager can refresh its pages.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWordDetails(Map<String, AcceptationWord> wordDetails) {
        acceptationWords = wordDetails;
    }

    @Override
    public Map<String, AcceptationWord> getWordDetails() {
        return acceptationWords;
    }

    @Override
    public void setCounts(Map<String, Integer> counts) {
        multiDetailMap = counts;
    }

    @Override
    public Map<String, Integer> getCounts() {
        return multiDetailMap;
    }

    @Override
    public void setReviewCounts(Map<String, Integer> reviewCounts) {
        phrasesDetailMap = reviewCounts;
    }

    @Override
    public Map<String, Integer> getReviewCounts() {
        return phrasesDetailMap;
    }

    @Subscribe
    public void getServiceTeacherMessage(TeacherMessageEvent item) {
        // A teacher message starts the inherited eye-protection timer.
        startEyeProtectTimer();
    }

    /**
     * 事件跳转用
     */
    public static void launchActivity(CourseExercisesActivity activity, Class<?> next, Bundle intent) {
        // Static pass-through so callers outside the activity can reach its inherited
        // startActivity.
        activity.startActivity(next, intent);
    }

    public static EMChatUser getLearnSession(CourseExercisesActivity activity) {
        // Returns whatever the inherited resetActivityOrientation produces.
        return activity.resetActivityOrientation();
    }

}
