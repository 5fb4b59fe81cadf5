/*
 * Lists questions with their answers and posts a chosen question's texts on the Otto bus.
 * newInstance stores the questions as a JSON string, getArgs rebuilds the list, and initView
 * passes that list to the injected presenter. showAnswers, the AnswerMapView callback, receives a
 * map from question position to answers, feeds the adapter and keeps a copy in answerMap.
 * postQuestion later reads that copy to post a question followed by its answers.
 */
package com.alvodex.stu.ui.fragment;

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

import app.ui.contract.AnswerMapView;
import app.ui.listener.QuestionAnswerListener;
import app.ui.listener.QuestionListTypeToken;
import app.presenter.QuestionCallback;
import app.di.component.AppComponent;
import app.di.component.DetailFragmentComponent2;
import app.di.LongDialogModule;
import app.event.FlagEvent;
import app.event.QuestionTextEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DetailQuestionFragment extends BaseCourseFragment implements AnswerMapView {

    @Inject
    public QuestionCallback presenter;
    @BindView(R.id.rv_question_list)public RecyclerView rvQuestionList;
    @BindView(R.id.tv_submit)public TextView tvSubmit;
    @BindView(R.id.rl_root)public RelativeLayout rlRoot;

    public List<QuestionBean> questions;
    public LearnQuestionAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<String> optionTexts;
    /**
     * Keyed by position in questions. Each showAnswers call replaces its contents rather than
     * merging into them.
     */
    public Map<Integer, List<Answer>> answerMap;
    public int index;
    /**
     * Created in initView, so getCountQuestion returns null before that runs.
     */
    public CountQuestionBean countBean;
    public boolean ready;
    public int type;

    public static DetailQuestionFragment newInstance(List<QuestionBean> questions, int type) {
        DetailQuestionFragment fragment = new DetailQuestionFragment();
        Bundle bundle = new Bundle();
        // The questions travel as a JSON string, so getArgs needs the list type token to rebuild
        // them.
        bundle.putString("questionList", GsonU.string(questions));
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_question;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null){
            // The raw List cast relies on QuestionListTypeToken describing the element type. A
            // null bundle leaves questions null and type 0.
            questions = (List) GsonU.convert(bundle.getString("questionList"), new QuestionListTypeToken(this).getType());
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView() {
        optionTexts = new ArrayList<>();
        countBean = new CountQuestionBean();
        answerMap = new HashMap<>();
        index = 0;

        adapter = new LearnQuestionAdapter(context, new QuestionAnswerListener(this));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvQuestionList.setLayoutManager(layoutManager);
        rvQuestionList.setAdapter(adapter);
        // questions comes only from getArgs; with no arguments the presenter receives null.
        presenter.onQuestions(questions);
        OttoManager.getInstance().post(new FlagEvent(false, false));
        ready = true;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onPageVisible() {

    }

    public void onVisibilityChanged() {
        if (ready && !visibleToUser) {
            //Nothing here
        }
    }

    /**
     * 返回答题统计
     * @return
     */
    public CountQuestionBean getCountQuestion() {
        return countBean;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        LongDialogModule module = new LongDialogModule();
        module.attachView(this);
        DetailFragmentComponent2.builder().dependencies(appComponent).module(module).build().inject(this);
    }

    @Override
    public void showAnswers(Map<Integer, List<Answer>> answers) {
        // Clearing before putAll drops positions missing from the new map, so answerMap mirrors
        // the latest call.
        answerMap.clear();
        answerMap.putAll(answers);
        // The adapter gets the incoming map itself, not the copy held in answerMap.
        adapter.updateData(questions, answers);
    }

    /**
     * 发送当前题目的情况
     * @param position
     */
    public void postQuestion(int position) {
        List<String> strings = new ArrayList<>();
        // position must be a valid index into questions, or get throws.
        QuestionBean questionBean = questions.get(position);
        strings.add(questionBean.getQuestion());
        // Requires showAnswers to have supplied a list for this position: a missing key gives
        // null, and the loop below would throw NullPointerException.
        List<Answer> answers = answerMap.get(position);
        {
            for (Answer answer : answers) {
                strings.add(answer.getAnswer());
            }
        }
        // Example: question "Where?" with answers "Home" and "Work" posts the items ["Where?",
        // "Home", "Work"].
        QuestionTextEvent listHolder = new QuestionTextEvent();
        listHolder.setItems(strings);
        OttoManager.getInstance().post(listHolder);
    }
}
