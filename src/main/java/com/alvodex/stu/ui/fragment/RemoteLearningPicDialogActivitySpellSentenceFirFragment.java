/*
 * Runs a sentence-ordering exercise on a remote lesson page. The sentence in the fragment's
 * argument is split into segments and shuffled into tappable tiles, and the learner must tap them
 * in the original order. loadIntegrationConfig fixes the first segment when there are more than
 * two, keeps the rest in order as answerWords, shuffles sentenceWords and builds the tiles. Each
 * tap, right or wrong, goes to the host activity as a selectSentence message with a running
 * candidate index. A page-change event resets that index to 0.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.squareup.otto.Subscribe;

import app.ui.contract.RemoteCommandCallback;
import app.util.CourseHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.animation.ShakeXAnimation;
import app.event.LearningModelPageChangeEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 远程 - 拼接句子 碎片
 */

public class RemoteLearningPicDialogActivitySpellSentenceFirFragment extends BaseWordActivityFragment {
    @BindView(R.id.ll_right_sentence)
    public LinearLayout llRightSentence;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.v_underline)
    public View vUnderline;
    @BindView(R.id.tv_split_sentence)
    public TextView tvSplitSentence;
    @BindView(R.id.v_frg_sentence_spell)
    public View vFrgSentenceSpell;
    @BindView(R.id.sv_frg_sentence_right)
    public ScrollView svFrgSentenceRight;
    /**
     * The host activity, cast in onAttach; every selection leaves through it.
     */
    public RemoteCommandCallback callback;
    /**
     * 句子拆分后的片段
     */
    public List<String> sentenceWords;

    /**
     * 按正确顺序排列的剩余答案
     */
    public List<String> answerWords;
    /**
     * 屏幕尺寸的1/4，用作选中动画的横向位移
     */
    public int wordWidth;
    /**
     * Measured height of tvSplitSentence, used as the vertical target of the tile animation.
     */
    public int splitHeight;
    /**
     * Index sent with the next selection message; reset on a page change.
     */
    public int candidateCounter;
    /**
     * Sentence built from correct taps, recreated by each loadIntegrationConfig.
     */
    public StringBuilder spelledSentence;
    //标识是否已显示引导
    public boolean tipShown;

    /**
     * Stores the raw sentence under sentence_info, the key getArgs reads back.
     */
    public static RemoteLearningPicDialogActivitySpellSentenceFirFragment buildDiffBeans(String answers) {
        RemoteLearningPicDialogActivitySpellSentenceFirFragment fragment = new RemoteLearningPicDialogActivitySpellSentenceFirFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sentence_info", answers);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        sentenceWords = CourseHelper.getScriptSegments(answers);
        loadIntegrationConfig();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement RemoteCommandCallback.
        callback = (RemoteCommandCallback) activity;
    }

    /**
     * 获取参数
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (null == bundle) {
            return;
        }
        answers = bundle.getString("sentence_info");
    }

    @Override
    public void setListener() {

    }

    @Subscribe
    public void pageChangeEvent(LearningModelPageChangeEvent learningModelPageChangeEvent) {
        // The next page's selections then count from 0 again.
        resetCandidateIndex();
    }


    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_remote_spell_sentence;
    }

    /**
     * 计数器获得下一个候选牌的下标
     */
    private int nextCandidateIndex() {
        // Post-increment returns the current value and then advances, so the first call after a
        // reset gives 0.
        return candidateCounter++;
    }

    /**
     * 重置计数器
     */
    private void resetCandidateIndex() {
        this.candidateCounter = 0;
    }


    /**
     * Shows the partial-sentence line in place of the hint and underline.
     */
    private void showSentenceSortFrg() {
        tvSplitSentence.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        vUnderline.setVisibility(View.GONE);

    }

    /**
     * 创建单词候选视图
     */
    private void buildWordViews() {
        int paddingSize = getResources().getDimensionPixelSize(R.dimen.d5);
        //清空旧的候选视图
        if (llRightSentence != null) {
            llRightSentence.removeAllViews();
        }
        for (int i = 0; i < sentenceWords.size(); i++) {
            final String str = sentenceWords.get(i);
            final TextView textView = new TextView(context);
            textView.setText(str);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_23));
            textView.setTextColor(getResources().getColor(R.color.black_222));
            // Padding is d5 left and right, twice that above and four times that below.
            textView.setPadding(paddingSize, paddingSize * 2, paddingSize, paddingSize * 4);

            //获得屏幕尺寸的1/4
            wordWidth = getResources().getDisplayMetrics().widthPixels / 4;
            textView.setGravity(Gravity.LEFT);
            //获得拼接句子视图的高度
            splitHeight = tvSplitSentence.getMeasuredHeight();

            textView.setOnClickListener(view -> {
                //判断当前选项是否为答案列表中的第一个
                if (StringUtils.equals(str, answerWords.get(0))) {
                    showSentenceSortFrg();
                    textView.setEnabled(false);
                    //拼接句子
                    textView.setVisibility(View.GONE);
                    ViewAnimations.translateOutXY(textView, -wordWidth, splitHeight - textView.getY());
                    // Each correct tap appends a space and the formatted word. The line shows a
                    // trailing blank until answerWords is empty; then the full sentence shows and
                    // vFrgSentenceSpell replaces the tile list.
                    spelledSentence.append(" ").append(TextFormatter.formatWord(answerWords.get(0)));
                    //移除已选答案
                    answerWords.remove(0);
                    //已经选择完毕
                    if (ListU.isEmpty(answerWords)) {
                        tvSplitSentence.setText(spelledSentence);
                        svFrgSentenceRight.setVisibility(View.GONE);
                        vFrgSentenceSpell.setVisibility(View.VISIBLE);
                    } else {
                        tvSplitSentence.setText(String.format("%s%s", spelledSentence, "_________"));
                    }
                } else {
                    //进行晃动动画
                    new ShakeXAnimation().shake(textView);
                }
                // Every tap is reported as trimmed text. After the last correct tap an empty
                // selection follows, so three clean taps carry indexes 0, 1 and 2, and the empty
                // one carries 3.
                sendSelection(str.trim());
                //全部选完后发送空选择
                if (ListU.isEmpty(answerWords)) {
                    sendSelection("");
                }
            });
            llRightSentence.addView(textView);
        }
        //首次进入时显示引导
        if (!tipShown) {
            tipShown = true;
            llRightSentence.post(() -> showGuide2(llRightSentence, getString(R.string.tourguide_spell_sentence), "tourguideonline_spell_sentance"));
        }
    }

    /**
     * 将选择结果发送给远程端。
     */
    private void sendSelection(String str) {
        RemoteActionMsg actionMsg = new RemoteActionMsg();
        actionMsg.setType("answer");
        actionMsg.setSubType("selectCandidate");
        actionMsg.setCommand("selectSentence");
        // The parameter is the tapped text; the page and index values come from
        // RemoteCourseActivity's static accessors.
        actionMsg.setParameter(str);
        actionMsg.setCandidateIndex(String.valueOf(nextCandidateIndex()));
        actionMsg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        actionMsg.setIndex(RemoteCourseActivity.trackAbortCourse());
        callback.onRemoteCommand(actionMsg);
    }

    /**
     * 重新初始化及显示
     */
    private void reloadSentence() {
        loadIntegrationConfig();
    }

    public void loadIntegrationConfig() {
        // Nothing is built for a null or empty segment list.
        if (ListU.isEmpty(sentenceWords)) {
            return;
        }

        if (llRightSentence != null) {
            llRightSentence.removeAllViews();
        }
        if (null == sentenceWords) {
            return;
        }

        int listLen = sentenceWords.size();
        spelledSentence = new StringBuilder();
        // With more than two segments the first is given. For [I, like, red, apples], the
        // formatted "I" shows with a blank and [like, red, apples] remain to place. With two or
        // fewer segments, all become tiles and spelledSentence starts empty, so the first correct
        // tap adds a leading space.
        if (listLen > 2) {
            //显示拼接句子
            showSentenceSortFrg();
            spelledSentence.append(TextFormatter.formatWord(sentenceWords.get(0).trim()));
            tvSplitSentence.setText(String.format("%s%s", spelledSentence, "_________"));
            //去掉第一个
            sentenceWords.remove(0);
        }

        //初始化答案集合
        if (answerWords == null) {
            // answerWords is copied before the shuffle so it keeps the correct order.
            // sentenceWords is then shuffled in place and becomes the tile order.
            answerWords = new ArrayList<>();
            answerWords.addAll(sentenceWords);
        } else {
            answerWords.clear();
            answerWords.addAll(sentenceWords);
        }

        //随机打乱候选顺序
        Collections.shuffle(sentenceWords);

        buildWordViews();
    }
}
