/*
 * Presents choice questions carried as a JSON string in the arguments through
 * LearnQuestionAdapter. It uses the frg_detail_one_take_interact_question layout and a
 * OneQuestionAnswerListener for item callbacks. getArgs parses the list, and initView builds the
 * list view and ChoiceAnswerPresenter and passes it the questions. showAnswers receives answers
 * per question index, and postQuestion sends one question with its answers as a
 * QuestionTextsEvent.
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
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import app.brivovio.callback.QuestionListTypeToken;
import app.brivovio.callback.OneQuestionAnswerListener;
import app.presenter2.ChoiceAnswerPresenter;
import app.di.component.AppComponent;
import app.contract.interact.DetailQuestionBrivoVioContact;
import app.common.core.event.QuestionTextsEvent;
import app.event.FlagEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description : 测评单题
 */
public class DetailQuestionOneBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailQuestionBrivoVioContact.DetailQuestionView {


    @BindView(R.id.rv_question_list)
    public RecyclerView rvQuestionList;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    public LearnQuestionAdapter adapter;
    public CountQuestionBean questionCount;
    public List<QuestionBean> questionList;
    public List<String> questionTexts;
    public int type;
    public int questionIndex;
    public LinearLayoutManager layoutManager;
    public Map<Integer, List<Answer>> answerMap;
    /**
     * Becomes true only after initView finishes, which onShown checks before anything else.
     */
    public boolean hasInitialized;//是否已经初始化
    public DetailQuestionBrivoVioContact.DetailQuestionPresenter presenter;

    @Override
    public int setView() {
        return R.layout.frg_detail_one_take_interact_question;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShown() {
        if (!hasInitialized) {
            return;
        }
        if (!visibleToUser) {
        }
    }

    public CountQuestionBean getQuestionCount() {
        return questionCount;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // Parsed with QuestionListTypeToken; the bundle value is the list that newInstance
            // converted with GsonU.string.
            questionList = GsonU.convert(bundle.getString("questionList"), new QuestionListTypeToken(this).getType());
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView() {
        presenter = new ChoiceAnswerPresenter(this);
        questionTexts = new ArrayList<>();
        questionCount = new CountQuestionBean();
        answerMap = new HashMap<>();
        // Reset to 0 on every view build; postQuestion takes its own index argument instead of
        // reading this field.
        questionIndex = 0;
        adapter = new LearnQuestionAdapter(context, new OneQuestionAnswerListener(this));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionList.setLayoutManager(layoutManager);
        rvQuestionList.setAdapter(adapter);
        presenter.onQuestions(questionList);
        OttoManager.getInstance().post(new FlagEvent(false, false));
        hasInitialized = true;
    }

    /**
     * The first string is always the question text, followed by the answers in list order, so a
     * question with two answers gives an event with three items. Calling this for an index that
     * showAnswers has not filled leaves a null list to iterate.
     */
    public void postQuestion(int questionIndex) {
        List<String> strings = new ArrayList<>();
        strings.add(questionList.get(questionIndex).getQuestion());
        for (Answer answer: answerMap.get(questionIndex)){
            strings.add(answer.getAnswer());
        }
        QuestionTextsEvent holder = new QuestionTextsEvent();
        holder.setItems(strings);
        OttoManager.getInstance().post(holder);
    }

    public static DetailQuestionOneBrivoVioFragment newInstance(List<QuestionBean> questionList, int type) {

        DetailQuestionOneBrivoVioFragment fragment = new DetailQuestionOneBrivoVioFragment();

        Bundle args = new Bundle();
        // The list is stored as a JSON string rather than as a Serializable, so getArgs must
        // convert it back.
        args.putString("questionList", GsonU.string(questionList));
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showAnswers(Map<Integer, List<Answer>> answers) {
        // Replaces the contents instead of the reference, so postQuestion sees the latest answers.
        this.answerMap.clear();
        this.answerMap.putAll(answers);
        adapter.updateData(questionList, answers);
    }
}
