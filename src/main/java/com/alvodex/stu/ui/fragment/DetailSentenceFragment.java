/*
 * Shows a sentence's pieces in shuffled order, one clickable TextView each, while the click
 * listener receives the pieces in their given order. newInstance passes the pieces and a show_tips
 * flag. initView tells the parent fragment to update its question icon and then builds the pieces.
 * Each click goes to a SentenceWordClickListener2 holding this fragment, the ordered list and the
 * clicked view. The next button posts a refresh event, and takeElapsedTime hands out and clears
 * elapsedTime.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.OptionsView;
import app.ui.listener.SentenceWordClickListener2;
import app.presenter.WordListCallback;
import app.util.Logger;
import app.di.component.AppComponent;
import app.di.component.StudyFragmentComponent;
import app.di.ServiceModule3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DetailSentenceFragment extends BaseCourseFragment implements OptionsView {

    public static final int SPLIT_LIMIT = 10;
    @Inject
    public WordListCallback presenter;
    @BindView(R.id.ll_split)public LinearLayout llSplit;
    @BindView(R.id.iv_next)public ImageView ivNext;
    @BindView(R.id.tv_current_sentence)public TextView tvCurrentSentence;
    @BindView(R.id.tv_desc)public TextView tvDesc;
    @BindView(R.id.tv_become_member)public TextView tvBecomeMember;
    @BindView(R.id.tv_line)public TextView tvLine;
    @BindView(R.id.sv_content)public ScrollView svContent;
    @BindView(R.id.rl_showTips)public RelativeLayout rlShowTips;

    /**
     * Pieces in their given order. buildSplitWords copies this list rather than shuffling it in
     * place.
     */
    public List<String> sentences;
    public boolean checked = false;
    /**
     * Set to 0 by buildSplitWords and by takeElapsedTime.
     */
    public long elapsedTime;
    /**
     * Becomes true only when there is at least one piece; a null or empty list leaves it false.
     */
    public boolean shuffled;
    public boolean showTips;
    /**
     * Set back to "" whenever the pieces are built.
     */
    public String currentAnswer = "";

    public static DetailSentenceFragment newInstance(boolean showTips,ArrayList<String> sentences) {
        DetailSentenceFragment fragment = new DetailSentenceFragment();
        Bundle bundle = new Bundle();
        // Keys match getArgs. A null list is accepted and results in no pieces being shown.
        bundle.putStringArrayList("sentenceList", sentences);
        bundle.putBoolean("show_tips",showTips);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_sentence;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null){
            sentences = bundle.getStringArrayList("sentenceList");
            showTips = bundle.getBoolean("show_tips");
        }
    }

    @Override
    public void initView() {
        // The parent is notified before the pieces are built, even when there are none.
        notifyParent(true);
        buildSplitWords();
    }

    @Override
    public void setListener() {
        // throttleFirst lets through only the first click in each 3000 ms window, so rapid taps
        // post one refresh event; errors go to Logger.reportThrowable.
        RxView.clicks(ivNext).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            postRefreshEvent();
        }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * 把打乱顺序的句子片段逐个显示为可点击的视图
     */
    private void buildSplitWords() {
        // tvDesc is hidden in both branches; only rlShowTips depends on showTips and is hidden
        // when it is true.
        if(showTips){
            tvDesc.setVisibility(View.GONE);
            rlShowTips.setVisibility(View.GONE);
        }else{
            tvDesc.setVisibility(View.GONE);
        }
        currentAnswer = "";
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.d10);
        // With no pieces this returns before shuffled and elapsedTime are set.
        if (ListU.isEmpty(sentences)) {
            return;
        }
        shuffled = true;
        elapsedTime = 0L;
        // Only the copy is shuffled, so ["I", "am", "here"] may appear as "here", "I", "am" while
        // the listener still receives ["I", "am", "here"].
        List<String> original = new ArrayList<>();
        original.addAll(sentences);
        List<String> shuffles = new ArrayList<>();
        shuffles.addAll(original);

        Collections.shuffle(shuffles);
        for (int i = 0; i < shuffles.size(); i++) {
            String splitText = shuffles.get(i);
            TextView splitWord = new TextView(context);
            splitWord.setText(splitText);
            splitWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19));
            // Padding of d10 in pixels on the left, top and right, none at the bottom. The text
            // size is given in raw pixels to match getDimension.
            splitWord.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, 0);
            splitWord.setGravity(Gravity.CENTER_HORIZONTAL);
            splitWord.setTextColor(0xFF000000);
            splitWord.setOnClickListener(new SentenceWordClickListener2(this, original, splitWord));
            llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llSplit.addView(splitWord);
        }
    }

    /**
     * 是否打乱了
     * @return
     */
    public boolean isShuffled() {
        return shuffled;
    }

    public void onVisibilityChanged() {

    }

    @Override
    public void showOptions(String[] options) {
    }

    /**
     * 通知父片段更新问题图标
     * @param checked
     */
    private void notifyParent(boolean checked) {
        Fragment parentFragment = getParentFragment();
        // Only these three parent types are notified; any other parent, or none, is ignored.
        // LearnGrammarKnowledgeFragment is called through hideQuestion rather than
        // hideQuestionIcon.
        if (parentFragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) parentFragment).hideQuestionIcon(checked);
        } else if (parentFragment instanceof LearnGrammarFragment) {
            ((LearnGrammarFragment) parentFragment).hideQuestionIcon(checked);
        } else if (parentFragment instanceof LearnGrammarKnowledgeFragment) {
            ((LearnGrammarKnowledgeFragment) parentFragment).hideQuestion(checked);
        }
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
        ServiceModule3 module = new ServiceModule3();
        module.setStorageSource(this);
        // The module is given this fragment as its storage source before the study component
        // injects presenter.
        StudyFragmentComponent.builder().appComponent(appComponent).studyModule(module).build().inject(this);
    }

    @Override
    public void onPageVisible() {

    }

    /**
     * 返回答题的时长并清零
     * @return
     */
    public long takeElapsedTime() {
        // A second call returns 0 until elapsedTime is set again.
        long time = elapsedTime;
        elapsedTime = 0;
        return time;
    }
}
