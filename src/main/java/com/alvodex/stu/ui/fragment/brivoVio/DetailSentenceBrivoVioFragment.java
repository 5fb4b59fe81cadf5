/*
 * Shows a sentence's fragments as shuffled, clickable text chips that the learner taps to build
 * the sentence. newInstance stores the fragment list in the arguments, and getArgs reads it back
 * into sentences. initView then creates the presenter, builds the chips and, for a student who has
 * not finished the training, tells the hosting activity to go to step 1. Each chip's
 * SentenceWordClickListener2 gets this fragment, the list in its original order and the chip
 * itself. currentSentence, shuffled and elapsedTime are public fields that hold the fragment's
 * progress.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import app.brivovio.callback.SentenceWordClickListener2;
import app.presenter2.OptionsPresenter;
import app.di.component.AppComponent;
import app.contract.interact.DetailSentenceBrivoVioContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Describe :课后互动中将句子片段打乱后供点选的fragment
 */

public class DetailSentenceBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailSentenceBrivoVioContact.DetailSentenceView {
    public static final int SENTENCE_LIMIT = 10;

    @BindView(R.id.tv_line)
    public TextView tvLine;

    @BindView(R.id.ll_split)
    public LinearLayout llSplit;
    @BindView(R.id.tv_current_sentence)
    public TextView tvCurrentSentence;

    @BindView(R.id.sv_content)
    public ScrollView svContent;

    public List<String> sentences;
    public boolean completed = false;//是否已经完成
    public boolean rewarded, allCorrect;
    public boolean shuffled;//题目是否已经打乱乱序了
    public long elapsedTime;//计时器
    public DetailSentenceBrivoVioContact.DetailSentencePresenter presenter;

    public String currentSentence = "";//当前填充的句子

    /**
     * Returns the timer value and resets it to 0, so a second call returns 0 until elapsedTime
     * grows again.
     */
    public long consumeElapsedTime() {
        long diff = elapsedTime;
        elapsedTime = 0;
        return diff;
    }

    public boolean isShuffled() {
        return shuffled;
    }


    public static DetailSentenceBrivoVioFragment newInstance(ArrayList<String> sentences) {
        DetailSentenceBrivoVioFragment fragment = new DetailSentenceBrivoVioFragment();
        Bundle bundle = new Bundle();
        // The key "sentenceList" must match the one getArgs reads.
        bundle.putStringArrayList("sentenceList", sentences);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no arguments bundle, sentences stays null and showSentenceChips builds no chips.
        if (bundle != null) {
            sentences = bundle.getStringArrayList("sentenceList");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_sentence_take_interact;
    }


    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // The presenter is created before the chips are built.
        presenter = new OptionsPresenter(this);

        // The preference defaults to true, so a student with no saved flag counts as seeing this
        // training for the first time. The key is the student id followed by
        // "TRAIN_SENTENCE_SPELL".
        showSentenceChips();
        //判断是否是第1次加载这个场景的训练图
        if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_SPELL", true)) {
            ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).setStep(1);
        }
    }


    private void showSentenceChips() {
        // The built sentence is cleared before the empty check, so it is reset even when no chips
        // are built.
        currentSentence = "";
        int padding = getResources().getDimensionPixelSize(R.dimen.d10);
        if (ListU.isEmpty(sentences)) {
            return;
        }
        shuffled = true;
        elapsedTime = 0;
        List<String> words = new ArrayList<>();
        words.addAll(sentences);
        List<String> temp = new ArrayList<>();
        temp.addAll(words);
        Collections.shuffle(temp);
        for (int i = 0; i < temp.size(); i++) {
            String wordStr = temp.get(i);
            TextView textView = new TextView(context);
            textView.setText(wordStr);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19));
            // Bottom padding is 0, so chips get space above and to their sides only.
            textView.setPadding(padding, padding, padding, 0);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(Color.BLACK);
            textView.setOnClickListener(new SentenceWordClickListener2(this, words, textView));
            llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llSplit.addView(textView);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showOptions(String[] options) {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShown() {

    }
}
