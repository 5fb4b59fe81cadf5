/*
 * Shows the learning result of one course, taken from the host activity, in one of two layouts
 * chosen by whether the course is finished. initView builds the presenter and the list adapters
 * and asks the presenter for the course state, and pull-to-refresh repeats that request. The
 * presenter answers through the View callbacks: hideLoading stops the refresh spinner,
 * showCourseDetail clears and refills every section, and the two image callbacks handle audio
 * playback or its failure. A finished course gets grade rings, knowledge tags, starred phrases and
 * words, and child fragments for wrong questions and composition advice. An unfinished course gets
 * key knowledge, words and phrases.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseDetailBean;
import com.alvodex.stu.model.CourseDetailBean.CourseBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.OCRAiResultWritingFragment;
import com.alvodex.stu.ui.fragment.OCRAiResultWrongFragment;
import com.alvodex.stu.views.ProgressBarCircleView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ljg.ratingbar.RatingBar;

import app.core.presenter.CourseScanPresenter;
import app.util.EventTracker;
import app.util.ImageLoader;
import app.util.PriceFormatter;
import app.util.SpanTextFormatter;
import com.alvodex.stu.adapter.MainTodayTaskForeignStudyCourseKnowledgeAdapter;
import app.adapter.LearningPhrasesStarAdapter;
import app.adapter.LearningWordsStarAdapter;
import app.adapter.PhraseAdapter;
import app.adapter.PhraseDetailAdapter;
import app.adapter.PointsAdapter;
import app.di.component.AppComponent;
import app.contract.interact.LearnResultMicroOnlineBrivoVioContact;
import app.event.RefreshCompleteEvent;
import app.audio.AudioClickHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.linwg.org.lib.LCardView;

/**
 * Implements the contract View. Three callbacks (hideLoading, showCourseDetail, showCourseImage)
 * return early when isActivityAlive is false, so a late presenter answer does not touch a dead
 * screen.
 */
public class LearnResultMicroOnlineBrivoVioFragment extends BaseFragment implements LearnResultMicroOnlineBrivoVioContact.View {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_not_finish)
    public LinearLayout llNotFinish;
    @BindView(R.id.sv_content)
    public NestedScrollView svContent;
    @BindView(R.id.ll_finish)
    public LinearLayout llFinish;
    @BindView(R.id.ll_knowledge_point)
    public LinearLayout llKnowledgePoint;
    @BindView(R.id.tv_knowledge_count)
    public TextView tvKnowledgeCount;
    @BindView(R.id.mRvPoints)
    public EasyRecyclerView mRvPoints;

    @BindView(R.id.ll_phrase)
    public LinearLayout llPhrase;
    @BindView(R.id.tv_phrase_count)
    public TextView tvPhraseCount;
    @BindView(R.id.mRvPhrase)
    public EasyRecyclerView mRvPhrase;
    @BindView(R.id.ll_word)
    public LinearLayout llWord;
    @BindView(R.id.tv_word_count)
    public TextView tvWordCount;
    @BindView(R.id.mRvWord)
    public EasyRecyclerView mRvWord;

    @BindView(R.id.ll_question)
    public LinearLayout llQuestion;
    @BindView(R.id.tv_question_count)
    public TextView tvQuestionCount;

    @BindView(R.id.ll_question_all)
    public LinearLayout llQuestionAll;

    @BindView(R.id.ll_question_one)
    public LinearLayout llQuestionOne;
    @BindView(R.id.ll_composition)
    public LinearLayout llComposition;

    @BindView(R.id.ll_phrase_finish)
    public LinearLayout llPhraseFinish;
    @BindView(R.id.tv_phrase_finish_count)
    public TextView tvPhraseFinishCount;
    @BindView(R.id.mRvPhraseFinish)
    public EasyRecyclerView mRvPhraseFinish;
    @BindView(R.id.ll_word_finish)
    public LinearLayout llWordFinish;
    @BindView(R.id.tv_word_finish_count)
    public TextView tvWordFinishCount;
    @BindView(R.id.mRvWordFinish)
    public EasyRecyclerView mRvWordFinish;
    @BindView(R.id.mRatingBarResult)
    public RatingBar mRatingBarResult;
    @BindView(R.id.pbcvSpeak)
    public ProgressBarCircleView pbcvSpeak;
    @BindView(R.id.pbcvWrite)
    public ProgressBarCircleView pbcvWrite;
    @BindView(R.id.pbcvPractice)
    public ProgressBarCircleView pbcvPractice;
    @BindView(R.id.rlOneC)
    public RelativeLayout rlOneC;
    @BindView(R.id.rlTwoC)
    public RelativeLayout rlTwoC;
    @BindView(R.id.rlThreeC)
    public RelativeLayout rlThreeC;

    @BindView(R.id.lcvResult)
    public LCardView lcvResult;
    @BindView(R.id.rcvKnowledge)
    public RecyclerView rcvKnowledge;
    @BindView(R.id.llKnowledge)
    public LinearLayout llKnowledge;
    @BindView(R.id.mRatingBar)
    public RatingBar mRatingBar;
    @BindView(R.id.tvKnowledgeCount)
    public TextView tvKnowledgeCountFinish;

    @BindView(R.id.ll_fail)
    public LinearLayout llFail;
    @BindView(R.id.llContent)
    public LinearLayout llContent;

    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.ivCover)
    public ImageView ivCover;

    @BindView(R.id.ll_result)//课程结果
    public LinearLayout llResult;

    /**
     * This adapter and wordFinishAdapter below feed the finished layout. wordAdapter,
     * phraseAdapter and pointsAdapter feed the unfinished layout. All five are created in initView
     * and cleared at the start of showCourseDetail.
     */
    public LearningPhrasesStarAdapter phraseFinishAdapter;//已完成
    public LearningWordsStarAdapter wordFinishAdapter;//已完成
    public PhraseDetailAdapter wordAdapter;
    public PhraseAdapter phraseAdapter;
    public PointsAdapter pointsAdapter;//知识点
    public AudioClickHandler audioHelper;
    /**
     * Created lazily the first time a finished detail with paper results arrives, then reused on
     * later refreshes through setAdvises and show.
     */
    public OCRAiResultWritingFragment writingFragment;
    /**
     * Holds only the one-question preview of the first paper part. wrongPartFragment holds the
     * full part list.
     */
    public OCRAiResultWrongFragment wrongQuestionFragment;
    public OCRAiResultWrongFragment wrongPartFragment;
    /**
     * Read by initView, the refresh listener and showCourseDetail for the course id, paper flag,
     * names and cover.
     */
    public CourseInfo courseInfo;
    /**
     * Built by hand in initView as a CourseScanPresenter, because setupComponent injects nothing.
     */
    public LearnResultMicroOnlineBrivoVioContact.Presenter presenter;
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter knowledgeAdapter;

    public LearnResultMicroOnlineBrivoVioFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, and getArgs ignores its bundle: all course data comes from the host
     * activity in onAttach.
     */
    public static LearnResultMicroOnlineBrivoVioFragment newInstance() {
        LearnResultMicroOnlineBrivoVioFragment fragment = new LearnResultMicroOnlineBrivoVioFragment();

        return fragment;
    }



    @Override
    public void getArgs(Bundle arg) {

    }

    @Override
    public int setView() {
        // Layout whose views the BindView fields above refer to.
        return R.layout.frg_learn_result_mirco_online_take_interact;
    }

    /**
     * 展示课程结果
     */
    private void showResult(CourseBean course){
        // Makes the result block visible and sets its overall star rating plus up to three rings:
        // listen/speak, paper homework and practice.
        llResult.setVisibility(View.VISIBLE);
        // The same star value is set again on mRatingBar in showKnowledge, so both rating bars
        // agree.
        mRatingBarResult.setStar(PriceFormatter.toStars(course.getTotal_completion_grade()));

        // The listen/speak ring is always visible. Without a grade it is reset to an empty grade
        // and a ring value of 0, so it never keeps values from an earlier refresh.
        if (StringUtils.isNotEmpty(course.getCompletion_grade())){
            EventTracker.reportDebug("全能思维课结果页面 有听说成绩");
            rlOneC.setVisibility(View.VISIBLE);
            pbcvSpeak.setResult("TRAIN_RESULT_LISTEN_SPEAK",course.getCompletion_grade(), "", course.getApp_ring_completion());
        }else {
            EventTracker.reportDebug("全能思维课结果页面 无听说成绩");
            rlOneC.setVisibility(View.VISIBLE);
            pbcvSpeak.setResult("TRAIN_RESULT_LISTEN_SPEAK","", "", 0);
        }


        //是否有纸质作业
        if (course.isIs_paper()){
            // The paper ring is shown only for courses with paper homework. The score gets the
            // suffix "分", so a score of 85 is shown as "85分".
            rlTwoC.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(course.getPaper_rate_completion_grade())){
                EventTracker.reportDebug("全能思维课结果页面 有纸质作业 有成绩");
                pbcvWrite.setResult("TRAIN_RESULT_READ_WRITE", course.getPaper_rate_completion_grade(), course.getPaper_rate_score()+"分", course.getPaper_ring_completion());
            }else {
                EventTracker.reportDebug("全能思维课结果页面 有纸质作业 无成绩");
                pbcvWrite.setResult("TRAIN_RESULT_READ_WRITE","", "", 0);
            }

        }else {
            EventTracker.reportDebug("全能思维课结果页面 无纸质作业");
            rlTwoC.setVisibility(View.GONE);
        }

        // Practice label defaults to "完成练习". "EXCELLENT" is checked before "GREAT", so a comment
        // containing both gives "流利掌握". The label is computed even when the practice ring ends up
        // hidden.
        String str = "完成练习";
        //根据外教连线的评价显示练习情况
        CourseBean.UserReviewClassBean rc  = course.getUser_review_class();
        if (rc!= null){
            String score = rc.getComment();

            if (score.contains("EXCELLENT")){
                str = "流利掌握";
            }else if (score.contains("GREAT")){
                str = "标准应用";
            }

        }
        // The practice ring appears only when isReview_classX is true. The label above is used
        // only when a completion grade exists; otherwise the ring is reset with empty text.
        if (course.isReview_classX()){
            rlThreeC.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(course.getUser_review_class_completion_grade())){
                EventTracker.reportDebug("全能思维课结果页面 有外教连线 完成");
                pbcvPractice.setResult("TRAIN_RESULT_PRACTICE", course.getUser_review_class_completion_grade(), str, course.getUser_review_class_ring_completion());
            }else {
                EventTracker.reportDebug("全能思维课结果页面 没有进行外教连线 未完成");
                pbcvPractice.setResult("TRAIN_RESULT_PRACTICE","", "", 0);
            }

        }else {
            EventTracker.reportDebug("全能思维课结果页面 不能外教练");
            rlThreeC.setVisibility(View.GONE);
        }


    }

    /**
     * 展示知识点
     */
    private void showKnowledge(List<CourseBean> courses){
        // Called only from showCourseDetail, which first checks that the course list is not empty.
        SpanTextFormatter sTF = SpanTextFormatter.INSTANCE;
        // Only the first course in the list is used, both for the result rings and for the
        // knowledge tags.
        CourseBean course = courses.get(0);
        //展示课程结果
        showResult(course);
        mRatingBar.setStar(PriceFormatter.toStars(course.getTotal_completion_grade()));

        List<String> countKnow = course.getInternational_knowledge();
        List<String> countC = course.getNational_knowledge();

        // Tags are merged with international knowledge first, then national, and either list may
        // be null or empty. For example 2 international and 3 national items give 5 tags and the
        // count text "5个".
        List<String> graphics = new ArrayList<>();
        if(ListU.notEmpty(countKnow)){
            graphics.addAll(countKnow);
        }
        if (ListU.notEmpty(countC)){
            graphics.addAll(countC);
        }
        if (ListU.notEmpty(graphics)){
            llKnowledge.setVisibility(View.VISIBLE);
            String str = "个";
            String count = graphics.size()+"";

            // The count and the unit "个" get the same colour but different flags and a size
            // factor, built by SpanTextFormatter.
            tvKnowledgeCountFinish.setText(sTF.spanPairColored(count, Color.parseColor("#F46C0E"), true, str, Color.parseColor("#F46C0E"), false, 0.33f));
            // Tags are handed over with setItems rather than through the clear-and-addAll pattern
            // used for the other adapters.
            knowledgeAdapter.setItems(graphics);
        }else {
            // This can hide the knowledge card even after showCourseDetail made it visible, when
            // the course has no tags of either kind.
            llKnowledge.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CourseLearnDataBrivoVioActivity) {
            // courseInfo is only set when the host is CourseLearnDataBrivoVioActivity.
            // initView and the refresh listener both read it, so the fragment must be attached to
            // that activity.
            courseInfo= ((CourseLearnDataBrivoVioActivity) activity).loadDayLimit();
        }

    }

    @Override
    public void initView() {
        //事件统计
        EventTracker.reportDebug("全能思维课结果页面 当前课程id "+ courseInfo.getCourseID() +" 当前课程name "+courseInfo.getName());
        EventTracker.reportDebug("全能思维课结果页面  线上课 进入页面 page = \"\" type = total");
        // Tells the host activity that the current source is an empty id with type "total",
        // matching the page event logged just above.
        if (activity instanceof CourseLearnDataBrivoVioActivity){
            ((CourseLearnDataBrivoVioActivity) activity).setSourceId("");
            ((CourseLearnDataBrivoVioActivity) activity).setSourceType("total");
        }
        // Created here, so the refresh listener set in setListener works only after initView has
        // run.
        presenter = new CourseScanPresenter(this);

        // The failure view is hidden and the content shown before the request, so a refresh starts
        // from the content layout.
        if (llFail != null) {
            llFail.setVisibility(View.GONE);
        }

        if (llContent != null) {
            llContent.setVisibility(View.VISIBLE);
        }
        // Asks for the course state by id and paper flag. Results come back through
        // showCourseDetail and hideLoading.
        presenter.updateCourseState(courseInfo.getCourseID(), courseInfo.isIs_paper());
        audioHelper = new AudioClickHandler();
        //设置课程名称
        tvCourseName.setText(courseInfo.getName());
        // The cover URL is the server host, a fixed path and the cover name joined together.
        // Loading uses the default course drawable both as placeholder and as error image.
        String mCoverStr = StudentApplication.getInstance().getServerHost()+"student/publication/data/data/"+ courseInfo.getCover();
        if(StringUtils.isNotEmpty(mCoverStr)) {
            ImageLoader.INSTANCE.loadUrlDefault(activity, mCoverStr, ivCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        }else {
            ImageLoader.INSTANCE.loadResourcePlaceholder(activity, R.drawable.course_default_no_course, ivCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        }
        // The three unfinished-layout adapters are attached with setAdapterWithProgress. Words use
        // a 3-column grid; phrases and knowledge points use vertical lists.
        phraseAdapter = new PhraseAdapter(context);

        wordAdapter = new PhraseDetailAdapter(context);

        pointsAdapter = new PointsAdapter(context);
        //单词
        mRvWord.setLayoutManager(new GridLayoutManager(context, 3));
        mRvWord.setAdapterWithProgress(wordAdapter);
        //短语
        mRvPhrase.setLayoutManager(new LinearLayoutManager(context));
        mRvPhrase.setAdapterWithProgress(phraseAdapter);
        //知识点
        mRvPoints.setLayoutManager(new LinearLayoutManager(context));
        mRvPoints.setAdapterWithProgress(pointsAdapter);

        // The finished-layout phrase and word adapters each get their own vertical list, separate
        // from the unfinished ones, so the two layouts never share items.
        phraseFinishAdapter = new LearningPhrasesStarAdapter(context);
        wordFinishAdapter = new LearningWordsStarAdapter(context);
        //短语
        mRvPhraseFinish.setLayoutManager(new LinearLayoutManager(context));
        mRvPhraseFinish.setAdapterWithProgress(phraseFinishAdapter);
        //单词
        mRvWordFinish.setLayoutManager(new LinearLayoutManager(context));
        mRvWordFinish.setAdapterWithProgress(wordFinishAdapter);

        // The knowledge tag list is a plain RecyclerView and gets its adapter through setAdapter,
        // unlike the EasyRecyclerView lists above.
        knowledgeAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 1);
        rcvKnowledge.setAdapter(knowledgeAdapter);


    }

    @Override
    public void setListener() {
        // Pull-to-refresh repeats the same request as initView. The spinner is stopped later by
        // hideLoading, not here.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.updateCourseState(courseInfo.getCourseID(), courseInfo.isIs_paper());
        });
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void showScanCourseInfo(@NotNull ScanCourseInfo info) {
    }

    @Override
    public void hideLoading() {
        // Does nothing once the activity is gone, so a late answer neither touches views nor posts
        // the event.
        if (!isActivityAlive()) {
            return;
        }
        // Only a spinner that is currently running is stopped; the null check covers an unbound
        // view.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Posts RefreshCompleteEvent on the Otto bus for any subscriber, whether or not a refresh
        // was running.
        OttoManager.getInstance().post(new RefreshCompleteEvent());
    }

    @Override
    public void showCourseDetail(@NotNull CourseDetailBean courseDetailBean) {
        // Ignores answers that arrive after the activity is gone.
        if (!isActivityAlive()) {
            return;
        }

        // Stops the loading state before filling, so the spinner ends even if filling throws
        // later.
        hideLoading();
        // Every list is cleared first, so a refresh replaces the items instead of appending
        // duplicates to the previous ones.
        pointsAdapter.clear();
        phraseAdapter.clear();
        wordAdapter.clear();
        phraseFinishAdapter.clear();
        wordFinishAdapter.clear();
        SpanTextFormatter sTF = SpanTextFormatter.INSTANCE;
        // Each new detail is shown from the top of the scroll view.
        svContent.scrollTo(0, 0);
        //是否已完成学习
        if (courseDetailBean.isCourse_finished()) {
            // The finished flag switches between the two layouts; the hidden one keeps its old
            // contents but is not visible.
            llNotFinish.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);

            // The result card and knowledge card depend on a non-empty course list. Inside,
            // showKnowledge may hide the knowledge card again when no tags exist.
            if (ListU.notEmpty(courseDetailBean.getCourse())){
                llKnowledge.setVisibility(View.VISIBLE);
                lcvResult.setVisibility(View.VISIBLE);
                showKnowledge(courseDetailBean.getCourse());
            }else {
                llKnowledge.setVisibility(View.GONE);
                lcvResult.setVisibility(View.GONE);
            }
            //现学短语
            if(ListU.notEmpty(courseDetailBean.getLearning_phrases())) {
                // Shows the count as, for example, "4个" for four phrases.
                llPhraseFinish.setVisibility(View.VISIBLE);
                String str = "个";
                String count = courseDetailBean.getLearning_phrases().size()+"";

                tvPhraseFinishCount.setText(sTF.spanPair(count, true, str, false, 0.33f));
                List learningPhrasesBeans = courseDetailBean.getLearning_phrases();
                // Sorts the bean's own list in place with Collections.sort, so its elements must
                // be Comparable, and the bean keeps the sorted order afterwards.
                Collections.sort(learningPhrasesBeans);
                phraseFinishAdapter.addAll(learningPhrasesBeans);
            }else {
                llPhraseFinish.setVisibility(View.GONE);
            }
            //现学单词
            if(ListU.notEmpty(courseDetailBean.getLearning_words())) {
                // Same count-and-sort pattern as the phrases, applied to the learned words.
                llWordFinish.setVisibility(View.VISIBLE);
                String str = "个";
                String count = courseDetailBean.getLearning_words().size()+"";

                tvWordFinishCount.setText(sTF.spanPair(count, true, str, false, 0.33f));
                List learningPhrasesBeans = courseDetailBean.getLearning_words();
                Collections.sort(learningPhrasesBeans);
                wordFinishAdapter.addAll(learningPhrasesBeans);
            }else {
                llWordFinish.setVisibility(View.GONE);
            }

            // The question section is shown only when paper results exist and the wrong-answer
            // count is above zero.
            OCRResult oCRResult = courseDetailBean.getPaper_detail();

            if (oCRResult != null){
                llQuestion.setVisibility(View.VISIBLE);

                // The wrong count arrives as a string and is parsed here. For example "0" goes to
                // the else branch and hides the whole question section.
                if (Integer.parseInt(oCRResult.getSummaryQuestionAmountWrong()) > 0){
                    llQuestionOne.setVisibility(View.VISIBLE);
                    llQuestionAll.setVisibility(View.GONE);
                    String str = "个";
                    String count = oCRResult.getSummaryQuestionAmountWrong()+"";

                    tvQuestionCount.setText(sTF.spanPair(count, true, str, false, 0.66f));

                    //查看第一个版块
                    FragmentTransaction fragmentTransaction1 = ((CourseLearnDataBrivoVioActivity) activity).getSupportFragmentManager().beginTransaction();
                    // Builds a trimmed copy of the first part that keeps its title, its Chinese
                    // title and only its first question. Parts A (3 questions) and B (2) give a
                    // preview list holding A with 1 question.
                    ArrayList<WrongsBean> wrongsBeans = new ArrayList<>();
                    if (ListU.notEmpty(oCRResult.getPartList())){
                        WrongsBean wrongsBean = oCRResult.getPartList().get(0);
                        WrongsBean wrongsBean1 = new WrongsBean();
                        wrongsBean1.setTitle(wrongsBean.getTitle());
                        wrongsBean1.setChinese_title(wrongsBean.getChinese_title());
                        List questionLists = wrongsBean.getQuestionList();
                        List questionLists1 = new ArrayList<>();
                        // When the first part has no questions, the question section is hidden.
                        // The copy is still added, and the preview fragment is still created or
                        // updated.
                        if (ListU.notEmpty(questionLists)){
                            questionLists1.add(questionLists.get(0));
                            wrongsBean1.setQuestionList(questionLists1);
                        }else {
                            llQuestion.setVisibility(View.GONE);
                        }

                        wrongsBeans.add(wrongsBean1);

                        // The first call adds the preview fragment into ll_question_content_one;
                        // later calls update it with setWrongs and show it. The transaction comes
                        // from the host activity cast to CourseLearnDataBrivoVioActivity.
                        // commitAllowingStateLoss avoids an exception after state is saved, but
                        // the change can then be lost on restore.
                        if (wrongQuestionFragment == null) {
                            wrongQuestionFragment = OCRAiResultWrongFragment.newInstance(wrongsBeans, courseInfo.getBookName(), courseInfo.getName());
                            fragmentTransaction1.add(R.id.ll_question_content_one, wrongQuestionFragment).commitAllowingStateLoss();
                        } else {
                            wrongQuestionFragment.setWrongs(wrongsBeans);
                            fragmentTransaction1.show(wrongQuestionFragment).commitAllowingStateLoss();
                        }

                    }else {
                        llQuestion.setVisibility(View.GONE);
                    }
                    //查看全部版块
                    FragmentTransaction fragmentTransaction = ((CourseLearnDataBrivoVioActivity) activity).getSupportFragmentManager().beginTransaction();
                    // The full part list goes into ll_question_content, with the same create-once,
                    // update-later pattern. It runs even when the preview step above hid the
                    // section.
                    if (wrongPartFragment == null) {
                        wrongPartFragment = OCRAiResultWrongFragment.newInstance(oCRResult.getPartList(), courseInfo.getBookName(), courseInfo.getName());
                        fragmentTransaction.add(R.id.ll_question_content, wrongPartFragment).commitAllowingStateLoss();
                    } else {
                        wrongPartFragment.setWrongs( oCRResult.getPartList());
                        fragmentTransaction.show(wrongPartFragment).commitAllowingStateLoss();
                    }

                    // The composition section is handled only inside the branch with wrong answers
                    // above zero.
                    if (oCRResult.isPaperHasWriting()){
                        llComposition.setVisibility(View.VISIBLE);
                        FragmentTransaction fragmentTransaction3 = ((CourseLearnDataBrivoVioActivity) activity).getSupportFragmentManager().beginTransaction();
                        if (writingFragment == null) {
                            // The title is passed only when the fragment is created. Later
                            // refreshes update only the advice list through setAdvises.
                            writingFragment = OCRAiResultWritingFragment.newInstance(oCRResult.getCompositionTitle(), oCRResult.getCompositionAdviceList());
                            fragmentTransaction3.add(R.id.ll_composition_content, writingFragment).commitAllowingStateLoss();
                        } else {
                            writingFragment.setAdvises(oCRResult.getCompositionAdviceList());
                            fragmentTransaction3.show(writingFragment).commitAllowingStateLoss();
                        }

                    }else {
                        llComposition.setVisibility(View.GONE);
                    }
                }else {
                    llQuestion.setVisibility(View.GONE);
                }

            }else {
                llQuestion.setVisibility(View.GONE);
            }



        } else {
            // Unfinished layout: knowledge points, words and phrases are each shown only when
            // their list is non-empty, each with a count label such as "3个".
            llNotFinish.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);
            if (ListU.notEmpty(courseDetailBean.getKey_knowledge())) {
                llKnowledgePoint.setVisibility(View.VISIBLE);
                String str = "个";
                String count = courseDetailBean.getKey_knowledge().size()+"";

                tvKnowledgeCount.setText(sTF.spanPair(count, true, str, false, 0.33f));
                // Fills the adapter that was cleared at the top of this method.
                pointsAdapter.addAll(courseDetailBean.getKey_knowledge());
            } else {

                llKnowledgePoint.setVisibility(View.GONE);

            }

            if(ListU.notEmpty(courseDetailBean.getWords())) {
                llWord.setVisibility(View.VISIBLE);
                String str = "个";
                String count = courseDetailBean.getWords().size()+"";

                tvWordCount.setText(sTF.spanPair(count, true, str, false, 0.33f));
                // Words fill the 3-column grid set up in initView.
                wordAdapter.addAll(courseDetailBean.getWords());
            }else {
                llWord.setVisibility(View.GONE);

            }

            if(ListU.notEmpty(courseDetailBean.getPhrases())) {
                llPhrase.setVisibility(View.VISIBLE);
                String str = "个";
                String count = courseDetailBean.getPhrases().size()+"";

                tvPhraseCount.setText(sTF.spanPair(count, true, str, false, 0.33f));
                phraseAdapter.addAll(courseDetailBean.getPhrases());
            }else {
                llPhrase.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showCourseImage(@NotNull ImageView imageView, @NotNull String url, @NotNull ProgressBar progressBar) {
        // Does nothing once the activity is gone.
        if (!isActivityAlive()) {
            return;
        }

        // Runs on the UI thread, since the presenter may call from elsewhere. It hides the
        // progress bar, binds the URL to the image view in audioHelper and fires a click at once
        // to start playback. Nothing plays if audioHelper has not been created by initView yet.
        activity.runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            if (audioHelper != null) {
                audioHelper.bind(imageView, url);
                audioHelper.onClick(imageView);
            }
        });
    }

    @Override
    public void showCourseQrImage(@NotNull ImageView imageView, @NotNull String url, @NotNull ProgressBar progressBar) {
        // Failure path for the same audio request: on the UI thread it shows the network tip
        // "下载音频失败请检查网络" and hides the progress bar.
        activity.runOnUiThread(() -> {
            onTip("下载音频失败请检查网络");
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
