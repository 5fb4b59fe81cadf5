/*
 * Runs a course test as a paged quiz. When showCourses receives the question list, it builds one
 * page per question, with a count page before the first question of each type, and the pager
 * resumes at the position saved in LearnProgressStore2. Answers arrive as bus events. Each one is
 * scored into the data cache, and then the statistics are saved and the stored progress moves on.
 * Helper listeners and the pager adapter reach fragments and currentPage through the static
 * accessors at the end. On the last page the result screen opens with the collected statistics.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.model.TestRecord;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.TestClozeFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;
import com.alvodex.stu.ui.fragment.TestReadingFragment;
import com.alvodex.stu.ui.fragment.TestTipFragment;
import com.alvodex.stu.views.NoSlideBackViewPager;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseTestSubmitListener;
import app.ui.callback.CourseTestProgressListener;
import app.ui.callback.CourseTestPagerAdapter;
import app.ui.callback.CourseTestPageChangeListener;
import app.core.speech.LearningStatistics;
import app.ui.contract.CourseJsonView;
import app.presenter.StateCallback;
import app.util.CourseHelper;
import app.util.BitmapUtils;
import app.util.LearnProgressStore2;
import app.di.component.CourseTestComponent2;
import app.di.component.AppComponent;
import app.model.EMChatUser;
import app.event.ServiceTeacherEvent;
import app.event.TestRecordMap;
import app.event.ContentTriple;
import app.event.StatusFlags;
import app.event.QuestionOperationEvent;
import app.event.NextPageEvent;
import app.di.CourseTestModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseTestActivity extends BaseCountDataActivity implements CourseJsonView {

    /**
     * CourseTestActivity_ViewBinding assigns these four views, looking them up by the same ids.
     */
    @BindView(R.id.iv_title_btn_close)
    ImageButton ibHeaderBack;
    @BindView(R.id.tvTitleName)
    TextView tvHeaderTitle;
    @BindView(R.id.npb_study_schedule)
    PageProgressBar npbTestSchedule;
    @BindView(R.id.viewpager)
    public NoSlideBackViewPager viewpager;

    @Inject
    public PreferenceU preferenceUtil;
    /**
     * Read from the start arguments and passed unchanged to the result screen.
     */
    private String ocrPaperName;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs are cancelled only while the activity is finishing and both of them exist.
        // The references are dropped in every case.
        if (isFinishing() && dialog != null && kickOutDialog != null) {
            dialog.cancel();
            kickOutDialog.cancel();
        }
        dialog = null;
        kickOutDialog = null;
    }

    /**
     * Pages in pager order. The list's size is the progress bar maximum, and size minus one is the
     * index treated as the last page.
     */
    public List<BaseCourseFragment> fragments;
    @Inject
    public StateCallback presenter;
    /**
     * Within this class, these three result flags are read and written only by the static
     * accessors below.
     */
    private boolean resultReady;
    /**
     * Each flag is set once that type's count page has been added, so a type gets at most one
     * count page.
     */
    private boolean multipleChoiceTipShown = false;
    private boolean clozeTipShown = false;
    private boolean readingTipShown = false;
    /**
     * Totals per question type. They are counted before any page is built, so each count page can
     * show its type's full total.
     */
    private int multipleChoiceCount;
    private int clozeCount;
    private int readingCount;
    /**
     * Zero-based index of the page on screen. advancePage stores it as the resume position.
     */
    private int currentPage = 0;
    private boolean resultPending = false;
    private boolean resultSubmitted = false;
    private boolean isOcrJump = false;
    private boolean hasPostData = false;

    @Override
    public void showCourses(List<CourseJson> courseJson) {
        // Nothing is built for a closing screen. Pages must exist before initPager and
        // updateProgress run, because both read fragments.size().
        if (!isActivityAlive())
            return;
        buildFragments(courseJson);
        initPager();
        updateProgress();
    }

    /**
     * Example: the types [multiple_choice, multiple_choice, jumbled_sentence, multiple_choice]
     * give counts 3 and 1. The pages are then tip(3), mc, mc, tip(1), cloze, mc, which makes 6
     * pages. A type that matches none of the three strings gets no page.
     */
    private void buildFragments(List<CourseJson> courseJson) {
        fragments = new ArrayList<>();
        //先统计各种有多少题
        for (CourseJson json : courseJson) {
            String type = json.getType();
            if (StringUtils.equals(type, "multiple_choice")) {
                multipleChoiceCount++;
            }
            if (StringUtils.equals(type, "jumbled_sentence")) {
                clozeCount++;
            }
            if (StringUtils.equals(type, "reading_comprehension")) {
                readingCount++;
            }
        }
        //create a tip fragment before the first question of each type, then one fragment per question
        for (CourseJson json : courseJson) {
            String type = json.getType();
            if (StringUtils.equals(type, "multiple_choice")) {
                if (!multipleChoiceTipShown) {
                    // The count page goes in only before the first question of its type. Later
                    // questions of that type follow without one.
                    TestTipFragment tipFragment = TestTipFragment.newInstance(getString(R.string.multiple_choice), multipleChoiceCount);
                    fragments.add(tipFragment);
                    multipleChoiceTipShown = true;
                }
                TestMultipleChoiceFragment multipleChoice = TestMultipleChoiceFragment.newInstance(json);
                fragments.add(multipleChoice);
            }

            if (StringUtils.equals(type, "jumbled_sentence")) {
                if (!clozeTipShown) {
                    TestTipFragment tipFragment = TestTipFragment.newInstance(getString(R.string.cloze), clozeCount);
                    fragments.add(tipFragment);
                    clozeTipShown = true;
                }
                TestClozeFragment clozeFragment = TestClozeFragment.newInstance(json);
                fragments.add(clozeFragment);
            }
            if (StringUtils.equals(type, "reading_comprehension")) {
                if (!readingTipShown) {
                    TestTipFragment tipFragment = TestTipFragment.newInstance(getString(R.string.reading), readingCount);
                    fragments.add(tipFragment);
                    readingTipShown = true;
                }
                TestReadingFragment readingFragment = TestReadingFragment.newInstance(json);
                fragments.add(readingFragment);
            }
        }
    }

    private void initPager() {
        // The maximum is the page count, count pages included, so it is more than the number of
        // questions.
        npbTestSchedule.setMax(fragments.size());
        viewpager.setAdapter(new CourseTestPagerAdapter(this, getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new CourseTestPageChangeListener(this));
        viewpager.setCanSlide(true);
        currentPage = LearnProgressStore2.getInstance().getCurrentPosition();
        // A saved position past the last index falls back to page 0 and the stored progress is
        // cleared. Example: with 6 pages, index 5 is kept but 7 resets to 0.
        if (currentPage > fragments.size() - 1) {
            currentPage = 0;
            LearnProgressStore2.getInstance().clearProgress();
        }
        // The answers given before the saved page come back with it (none after a clear).
        setLearningStatistics(LearnProgressStore2.getInstance().getLearningStatistics());
        viewpager.setCurrentItem(currentPage);
    }

    @Override
    public void getArgs(Bundle bundle) {
        Bundle arg = getIntent().getExtras();
        // The course comes from the intent extras. The OCR values come from the bundle passed in.
        courseInfo = (CourseInfo) arg.getSerializable("INFO");
        if (courseInfo != null) {
            CourseHelper.setCurrentCourse(courseInfo);
            // entryMethod holds the course ID. It becomes the course id on multiple-choice records
            // and the presenter's key in initView.
            entryMethod = courseInfo.getCourseID();
        }
        ocrPaperName = bundle.getString("ocr_paper_name");
        isOcrJump = bundle.getBoolean("is_ocr_jump");
        hasPostData = bundle.getBoolean("has_post_data");
        bookKey = arg.getString("module_entry_method");
    }

    @Subscribe
    public void getClozeSubmitResult(TestRecordMap recordMap){
        // Every record in the map is scored first, and progress is saved once for the whole batch.
        for(TestRecord record : recordMap.getRecords().values()){
            submitRecord(record);
        }
        onAnswerSubmitted();
    }

    @Subscribe
    public void getMultipleChoiceResult(ContentTriple data) {
        TestRecord memoryBean = new TestRecord();
        memoryBean.setCourseid(entryMethod);
        // The same first value of the triple serves as both cloze id and question id.
        memoryBean.setClozeid(data.getFirst());
        memoryBean.setQuestionid(data.getFirst());
        memoryBean.setAnswer(data.getSecond());
        memoryBean.setResult(data.getThird());
        memoryBean.setType("multiple_choice");
        submitRecord(memoryBean);
        onAnswerSubmitted();
    }

    @Subscribe
    public void getServiceTeacherMessage(ServiceTeacherEvent event) {
        startEyeProtectTimer();
    }

    /**
     * The event's active flag turns pager swiping on or off.
     */
    @Subscribe
    public void getStateMessage(StatusFlags status) {
        //重新设置是否可左右滑动
        viewpager.setCanSlide(status.isActive());
    }

    @Subscribe
    public void gotoNextPage(NextPageEvent event) {
        // Reaching the end on the last page opens the result screen.
        if (currentPage == fragments.size() - 1) {
            openLearnResult();
        }
        currentPage++;
        viewpager.setCurrentItem(currentPage);
    }

    @Override
    public int setView() {
        return R.layout.aty_course_test;
    }

    @Override
    public void initView() {
        // Without course info the presenter is never asked, so no pages are built.
        if (courseInfo == null) {
            return;
        }
        npbTestSchedule.setProgressTextColor(Color.parseColor("#9c9c9c"));
        npbTestSchedule.setReachedBarColor(Color.parseColor("#FD9A00"));
        npbTestSchedule.setUnreachedBarColor(Color.parseColor("#b2b2b2"));
        // The same module label string goes to setCourse here and to setModuleId below.
        LearnProgressStore2.getInstance().setCourse(courseInfo, "\u8003\u9898\u5b9e\u6218");
        tvHeaderTitle.setText(courseInfo.getName());
        trackModuleEvent("begin_module", bookKey);
        // Asks the presenter for this course's test, keyed by the course ID and the OCR flag.
        presenter.setState(entryMethod, isOcrJump);
        setModuleId("\u8003\u9898\u5b9e\u6218");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity by default. It only calls
        // isTranslucent().
        isTranslucent();
    }


    @Override
    public void setListener() {
        // The close button is handled by CourseTestSubmitListener, which receives this activity.
        ibHeaderBack.setOnClickListener(new CourseTestSubmitListener(this));
    }

    @Override
    public void handleResult(AppComponent component) {
        // Injection fills presenter and preferenceUtil, so they are null until this has run.
        CourseTestComponent2.builder().dependencies(component)
                .module(new CourseTestModule(this)).build().inject(this);
    }


    /**
     * Swiping is turned back on and the statistics are stored after each answer. Example: with 6
     * pages, an answer on index 5 marks the whole test finished, while one on index 2 only
     * advances.
     */
    private void onAnswerSubmitted() {
        viewpager.setCanSlide(true);
        LearningStatistics statistics = getDataCache();
        LearnProgressStore2.getInstance().setLearningStatistics(statistics);
        if (currentPage >= fragments.size() - 1) {
            LearnProgressStore2.getInstance().markFinishAll();
        } else {
            LearnProgressStore2.getInstance().advance();
        }
    }

    @Subscribe
    public void showOperForQuestion(QuestionOperationEvent event) {
        if (!isActivityAlive())
            return;
        // Each question operation event attaches a new CourseTestProgressListener to the pager
        // through BitmapUtils.
        bindPageListener();

    }

    private void bindPageListener() {
        BitmapUtils.attach(viewpager, new CourseTestProgressListener(this));
    }

    public void advancePage(){
        // Refreshes the bar and saves currentPage, which initPager reads back as the resume
        // position.
        updateProgress();
        LearnProgressStore2.getInstance().setCurrentPosition(currentPage);
    }

    private void updateProgress(){
        int nextPage = currentPage + 1;
        String progress = nextPage + "/" + fragments.size();
        // The bar takes the zero-based index, so on the first of 6 pages it shows 0 of 6. Its text
        // is hidden.
        npbTestSchedule.setProgress(currentPage);
        npbTestSchedule.setProgressTextVisibility(PageProgressBar.TextVisibility.Invisible);
    }

    public void openLearnResult() {
        // The result screen gets the course, module start time, OCR values and a snapshot of the
        // statistics taken from the data cache.
        Bundle bundle = new Bundle();
        bundle.putString("fragment_activity_type", "test");
        bundle.putSerializable("INFO", courseInfo);
        bundle.putLong("begin_module_time", moduleStartTime);
        bundle.putBoolean("is_ocr_jump", isOcrJump);
        bundle.putBoolean("has_post_data", hasPostData);
        bundle.putString("ocr_paper_name", ocrPaperName);
        bundle.putSerializable("learn_statistic", getDataCache());
        startActivity(LearnResultActivity.class, bundle, true);
    }

    private void submitRecord(TestRecord memoryBean) {
        SubmitTestDataBean dataBean = new SubmitTestDataBean();
        // A result of exactly "1" scores 3. Any other value, null included, scores -3.
        if (StringUtils.equals(memoryBean.getResult(), "1")){
            dataBean.setScore(3);
        }else{
            dataBean.setScore(-3);
        }
        // The single given answer is wrapped as a one-element options array.
        String[] options = new String[1];
        options[0] = memoryBean.getAnswer();
        dataBean.setOptions(options);
        dataBean.setQuestion(memoryBean.getQuestionid());
        getDataCache().setSubmitTestDataBean(dataBean);
    }

    // Static accessors for code outside this class
    public static EMChatUser chatUserOf(CourseTestActivity activity) {
        // Returns whatever resetActivityOrientation() returns for that activity.
        return activity.resetActivityOrientation();
    }

    public static List<BaseCourseFragment> fragmentsOf(CourseTestActivity activity) {
        return activity.fragments;
    }

    public static boolean isResultPending(CourseTestActivity activity) {
        return activity.resultPending;
    }

    public static void advancePageOf(CourseTestActivity activity) {
        activity.advancePage();
    }

    public static boolean isResultSubmitted(CourseTestActivity activity) {
        return activity.resultSubmitted;
    }

    public static boolean isResultReady(CourseTestActivity activity) {
        return activity.resultReady;
    }

    public static void openLearnResultOf(CourseTestActivity activity) {
        activity.openLearnResult();
    }

    public static void startActivityOf(CourseTestActivity activity, Class c, Bundle bundle) {
        activity.startActivity(c, bundle);
    }

    /**
     * The setters return the value they were given, so callers can use them inside an expression.
     */
    public static boolean setResultSubmitted(CourseTestActivity activity, boolean submitted) {
        activity.resultSubmitted = submitted;
        return submitted;
    }

    public static boolean setResultReady(CourseTestActivity activity, boolean ready) {
        activity.resultReady = ready;
        return ready;
    }

    public static boolean setResultPending(CourseTestActivity activity, boolean pending) {
        activity.resultPending = pending;
        return pending;
    }

    /**
     * Only the field changes. The pager does not move and the stored position is not saved.
     */
    public static int setCurrentPage(CourseTestActivity activity, int page) {
        activity.currentPage = page;
        return page;
    }
}
