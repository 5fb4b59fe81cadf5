/*
 * Shows a course's result summary in three sections of knowledge points, phrases and words, each
 * with a coloured count and a RecyclerView list. getArgs reads the CourseInfo under "INFO" and a
 * string under "CHECK". initView titles the page, creates BrivoVioResultPresenter, requests
 * results by course id and paper flag, and attaches three adapters. Pull-to-refresh repeats the
 * same request. The presenter answers through showInteractResult, which fills or hides each
 * section, and onInteractFinished, which stops the refresh spinner.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.BrivoVioResultModel;
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.contract.interact.InteractContract;
import app.util.SpanTextFormatter;
import app.util.EventTracker;
import com.alvodex.stu.adapter.MainTodayTaskForeignStudyCourseKnowledgeAdapter;
import app.di.component.AppComponent;
import app.core.presenter.BrivoVioResultPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题结果详情
 */
public class CourseBrivoVioResultDetailFragment extends BaseFragment
        implements InteractContract.InteractResultView {


    @BindView(R.id.tvCourseName)
    public TextView tvCourseName;
    @BindView(R.id.sv_content)
    public NestedScrollView svContent;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llKnowledge)
    public LinearLayout llKnowledge;
    @BindView(R.id.tvKnowledgeCount)
    public TextView tvKnowledgeCount;
    @BindView(R.id.rcvKnowledge)
    public RecyclerView rcvKnowledge;
    @BindView(R.id.llPhrase)
    public LinearLayout llPhrase;
    @BindView(R.id.tvPhraseCount)
    public TextView tvPhraseCount;
    @BindView(R.id.rcvPhrase)
    public RecyclerView rcvPhrase;
    @BindView(R.id.llWords)
    public LinearLayout llWords;
    @BindView(R.id.tvWordsCount)
    public TextView tvWordsCount;
    @BindView(R.id.rcvWords)
    public RecyclerView rcvWords;
    /**
     * One adapter per section, created in initView and filled by showInteractResult.
     */
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter knowledgeAdapter;
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter phraseAdapter;
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter wordAdapter;

    /**
     * The same presenter instance serves the first load and every pull-to-refresh.
     */
    public InteractContract.InteractView presenter;
    public CourseInfo                    courseInfo;
    public String checkFlag;
    /**
     * Passed with every result request; stays false unless a CourseInfo was supplied.
     */
    public boolean isPaper = false;

    public static CourseBrivoVioResultDetailFragment newInstance(Bundle bundle) {
        CourseBrivoVioResultDetailFragment fragment = new CourseBrivoVioResultDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.aty_course_take_interact_result;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onInteractFinished() {
        if (!isActivityAlive()) return;
        // The null check covers calls arriving after unbind, which sets swipeRefreshLayout to
        // null.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showInteractResult(BrivoVioResultModel resultModel){
        if (!isActivityAlive())return;
        // A null result changes nothing on screen.
        if(null == resultModel)return;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Knowledge joins the international list and then the national list; either may be null or
        // empty. With 2 and 3 items the section shows a count of 5 and five rows.
        List<String> listI = resultModel.getInternational_knowledge();
        List<String> listN = resultModel.getNational_knowledge();
        List<String> knowledge = new ArrayList<>();
        if (ListU.notEmpty(listI)){
            knowledge.addAll(listI);
        }
        if (ListU.notEmpty(listN)){
            knowledge.addAll(listN);
        }
        if (ListU.notEmpty(knowledge)){
            llKnowledge.setVisibility(View.VISIBLE);
            String countK = ""+knowledge.size();
            // SpanTextFormatter styles the count together with the unit character 个 in the
            // section's colour; the phrase and word sections repeat this pattern with their own
            // colours.
            CharSequence spanned = SpanTextFormatter.INSTANCE.spanPairColored(countK,Color.parseColor("#F46C0E"),true,"个",Color.parseColor("#F46C0E"),false,0.35f);
            tvKnowledgeCount.setText(spanned);
            knowledgeAdapter.setItems(knowledge);
        }else {
            // An empty section is hidden rather than shown with a zero count.
            llKnowledge.setVisibility(View.GONE);
        }
        List<String> phrase = resultModel.getPhrases();
        if (ListU.notEmpty(phrase)){
            llPhrase.setVisibility(View.VISIBLE);
            String count = ""+phrase.size();
            CharSequence spannedp = SpanTextFormatter.INSTANCE.spanPairColored(count,Color.parseColor("#4A90E2"),true,"个",Color.parseColor("#4A90E2"),false,0.35f);
            tvPhraseCount.setText(spannedp);
            phraseAdapter.setItems(phrase);

        }else {
            llPhrase.setVisibility(View.GONE);
        }
        List<String> words = resultModel.getWords();
        if (ListU.notEmpty(words)){
            llWords.setVisibility(View.VISIBLE);
            String countw = ""+words.size();
            CharSequence spannedw = SpanTextFormatter.INSTANCE.spanPairColored(countw,Color.parseColor("#64A617"),true,"个",Color.parseColor("#64A617"),false,0.35f);
            tvWordsCount.setText(spannedw);
            wordAdapter.setItems(words);

        }else {
            llWords.setVisibility(View.GONE);
        }
    }


    @Override
    public void getArgs(Bundle bundle) {
        // initView dereferences courseInfo directly, so the arguments must carry a CourseInfo
        // under "INFO".
        if (bundle == null)return;
        courseInfo = (CourseInfo) bundle.getSerializable("INFO");
        checkFlag = bundle.getString("CHECK");
        if (courseInfo != null){
            isPaper = courseInfo.isIs_paper();
        }
    }

    @Override
    public void initView() {
        EventTracker.reportDebug("全能思维课小结 进入页面 page = all  type = app  当前课程id "+courseInfo.getCourseID()+" 当前课程name "+courseInfo.getName());

        // When hosted by CourseLearnDataBrivoVioActivity, sets the activity's source id and type
        // to the same values written in the debug event above.
        if(activity instanceof CourseLearnDataBrivoVioActivity){
            ((CourseLearnDataBrivoVioActivity)activity).setSourceId("all");
            ((CourseLearnDataBrivoVioActivity)activity).setSourceType("app");
        }
        tvCourseName.setText(courseInfo.getName());
        presenter = new BrivoVioResultPresenter(this);
        presenter.showPrompt(courseInfo.getCourseID(),isPaper);
        //设置Rcv
        knowledgeAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 1);
        phraseAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 2);
        wordAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 3);
        rcvKnowledge.setAdapter(knowledgeAdapter);
        rcvPhrase.setAdapter(phraseAdapter);
        rcvWords.setAdapter(wordAdapter);

    }

    @Override
    public void setListener() {
        // Reissues the same request as initView; onInteractFinished or showInteractResult then
        // stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.showPrompt(courseInfo.getCourseID(),isPaper));

    }
}
