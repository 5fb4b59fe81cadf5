/*
 * Shows a list of questions in a vertical RecyclerView and posts one chosen question's text and
 * answer texts to the event bus. newInstance stores the question list as a JSON string plus an int
 * type in the arguments, and getArgs turns them back into fields. initView builds the presenter,
 * adapter and layout manager, then hands the list to the presenter. The presenter replies through
 * showAnswers, which fills answersByIndex and refreshes the adapter. postQuestionAnswers reads
 * that map, so it needs showAnswers to have run first. The static methods take the fragment as a
 * parameter and return or change its fields.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearnQuestionAdapter;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.core.speech.BasePresenter;
import app.audio.BooleanCallback;
import app.contract.interact.DetailQuestionBrivoVioContact;
import app.event.FlagEvent;
import app.client.core.event.StringListEvent;
import app.brivovio.callback.ArticleQuestionAnswerListener;
import app.brivovio.callback.ArticleQuestionTypeToken;
import app.presenter2.ChoiceAnswerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleQuestionFragment extends BaseCourseFragment implements DetailQuestionBrivoVioContact.DetailQuestionView {
    public boolean prepared;


    @BindView(R.id.rv_question_list)
    public RecyclerView rvQuestionList;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Set only by getArgs from the JSON argument, so it stays null when the fragment has no
     * arguments bundle.
     */
    public List<QuestionBean> questionList;
    public int type;

    public DetailQuestionBrivoVioContact.DetailQuestionPresenter presenter;
    public LearnQuestionAdapter adapter;
    public List<String> answerTexts;
    /**
     * Keyed by a question's position in questionList; showAnswers replaces the whole content on
     * each call.
     */
    public Map<Integer, List<Answer>> answersByIndex;
    public CountQuestionBean countBean;
    /**
     * Reset to 0 by initView and advanced only through incrementCurrentIndex.
     */
    public int currentIndex;
    public BooleanCallback listener;
    public LinearLayoutManager layoutManager;

    public static List<QuestionBean> getQuestionList(ArticleQuestionFragment fragment) {
        return fragment.questionList;
    }

    public static int getCurrentIndex(ArticleQuestionFragment fragment) {
        return fragment.currentIndex;
    }

    /**
     * Post-increment: the old value is returned, so with currentIndex 0 this returns 0 and leaves
     * 1.
     */
    public static int incrementCurrentIndex(ArticleQuestionFragment fragment) {
        return fragment.currentIndex++;
    }

    public static List<String> getAnswerTexts(ArticleQuestionFragment fragment) {
        return fragment.answerTexts;
    }

    public static int getType(ArticleQuestionFragment fragment) {
        return fragment.type;
    }

    public static BooleanCallback getListener(ArticleQuestionFragment fragment) {
        return fragment.listener;
    }

    public static CountQuestionBean getCountBean(ArticleQuestionFragment fragment) {
        return fragment.countBean;
    }

    public static LearnQuestionAdapter getAdapter(ArticleQuestionFragment fragment) {
        return fragment.adapter;
    }

    public static LinearLayoutManager getLayoutManager(ArticleQuestionFragment fragment) {
        return fragment.layoutManager;
    }

    public static boolean isAttached(ArticleQuestionFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void postAnswers(ArticleQuestionFragment fragment, int index) {
        fragment.postQuestionAnswers(index);
    }

    public void setPresenter(BasePresenter presenter) {

    }


    @Override
    public int setView() {
        return R.layout.frg_article_question;
    }

    /**
     * The list holds the question text first, then each answer text in map order; for a question
     * with two answers it has three items. The index must be valid in questionList and present in
     * answersByIndex, otherwise the lookup returns null and the loop throws a
     * NullPointerException.
     */
    public void postQuestionAnswers(int index) {
        List<String> data = new ArrayList<>();
        data.add(questionList.get(index).getQuestion());
        List<Answer> answers = answersByIndex.get(index);
        for (Answer answer : answers) {
            data.add(answer.getAnswer());
        }
        StringListEvent holder = new StringListEvent();
        holder.setItems(data);
        OttoManager.getInstance().post(holder);
    }

    public ArticleQuestionFragment() {
    }

    @Override
    public void onPageHidden() {

    }

    public boolean viewReady;

    @Override
    public void onPageVisible() {
        if (viewReady && !prepared) {
        }
    }

    public CountQuestionBean defaultTextColor() {
        return countBean;
    }

    /**
     * GsonU.string turns the list into a string for the bundle; getArgs reverses this with
     * GsonU.convert.
     */
    public static ArticleQuestionFragment newInstance(List<QuestionBean> questionList, int type) {
        ArticleQuestionFragment fragment = new ArticleQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("questionList", GsonU.string(questionList));
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // ArticleQuestionTypeToken provides the generic list type that Gson needs, because a
            // plain class literal cannot express List<QuestionBean>; the cast is unchecked.
            questionList = (List<QuestionBean>) GsonU.convert(bundle.getString("questionList"), new ArticleQuestionTypeToken(this).getType());
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView() {
        // The map, lists and adapter are all created before presenter.onQuestions, so they already
        // exist if the presenter calls showAnswers back.
        presenter = new ChoiceAnswerPresenter(this);
        answerTexts = new ArrayList<>();
        countBean = new CountQuestionBean();
        answersByIndex = new HashMap<>();
        currentIndex = 0;
        adapter = new LearnQuestionAdapter(context, new ArticleQuestionAnswerListener(this));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionList.setLayoutManager(layoutManager);
        rvQuestionList.setAdapter(adapter);
        presenter.onQuestions(questionList);
        OttoManager.getInstance().post(new FlagEvent(false, false));
        // Set last, so onPageVisible sees true only once every field above is in place.
        viewReady = true;
    }


    @Override
    public void setListener() {

    }


    @Override
    public void showAnswers(Map<Integer, List<Answer>> answers) {
        // Clearing first drops answers for questions missing from the new map instead of merging
        // them; the adapter receives the same map that was passed in.
        answersByIndex.clear();
        answersByIndex.putAll(answers);
        adapter.updateData(questionList, answers);
    }

    /**
     * Stored here and read back through getListener.
     */
    public void setBooleanCallback(BooleanCallback listener) {
        this.listener = listener;
    }


}
