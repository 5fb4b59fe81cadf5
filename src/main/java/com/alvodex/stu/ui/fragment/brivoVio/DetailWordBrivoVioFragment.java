/*
 * Runs a word-splitting exercise for one LearningWord. initView asks the presenter to show the
 * word's definition, and the presenter calls back into showSelection with the segments.
 * showSelection builds two rows: a hidden copy of the word in originalWordLayout, and shuffled,
 * coloured, clickable segments in splitLayout. Layout, click and animator listeners receive this
 * fragment, and the static accessors let them read and write the shared state: busy, ready,
 * elapsedTime and the positions list.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.brivovio.callback.DetailWordAnimatorListener;
import app.brivovio.callback.DetailWordClickListener;
import app.brivovio.callback.DetailWordLayoutListener;
import app.brivovio.callback.WordPositionListener;
import app.brivovio.callback.WordPositionRecorder;
import app.presenter2.WordSegmentPresenter;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.RandomUtils;
import app.animation.AnimationBuilder;
import app.animation.AnimationBuilderImpl;
import app.di.component.AppComponent;
import app.contract.interact.DetailWordBrivoVioContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DetailWordBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailWordBrivoVioContact.DetailWordView {
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.hs_original_word)
    public HorizontalScrollView hsOriginalWord;
    @BindView(R.id.tv_original_word)
    public TextView tvOriginalWord;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.hs_split)
    public HorizontalScrollView hsSplit;

    /**
     * Both rows are inflated from the same layout resource but are separate instances, each added
     * to its own HorizontalScrollView in initView.
     */
    public LinearLayout originalWordLayout, splitLayout;//原单词和拼写单词布局
    /**
     * Holds seven segment colours, so any index used on it must fall in 0..6.
     */
    public int[] colors = new int[]{Color.rgb(81, 166, 248), Color.rgb(112, 190, 65), Color.rgb(244, 210, 40),
            Color.rgb(242, 143, 25), Color.rgb(161, 132, 94), Color.rgb(235, 93, 87), Color.rgb(126, 128, 252)};
    /**
     * Both flags are shared with the listener classes through the static getters and setters;
     * ready starts true in initView and busy starts false.
     */
    public boolean busy,
            ready;
    public long elapsedTime;
    public DetailWordBrivoVioContact.DetailWordPresenter presenter;
    public LearningWord learningWord;
    /**
     * Created in initView and emptied by resetWordAnimation; it is filled from outside through
     * getPositions.
     */
    public List<Float> positions;
    public static final int MAX_COUNT = 10;


    /**
     * Reads the word under the same "learningWord" key that newInstance writes. With no arguments
     * the field stays null, and initView then fails on getDefinition().
     */
    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            learningWord = (LearningWord) arguments.getSerializable("learningWord");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_word_take_interact;
    }

    @Override
    public void initView() {
        // The presenter must exist before showName is called, because showSelection is reached
        // through it.
        presenter = new WordSegmentPresenter(this);
        positions = new ArrayList<>();
        ready = true;
        elapsedTime = 0;
        originalWordLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
        splitLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
        hsOriginalWord.addView(originalWordLayout);
        hsSplit.addView(splitLayout);
        presenter.showName(learningWord.getDefinition());
        // The flag is stored per student and defaults to true, so a student with no stored value
        // gets step 0. The host must be a BaseCountDataBrivoVioDataActivity, and a detached
        // fragment throws here.
        if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_SPELL", true)) {
            ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).setStep(0);
        }
    }

    @Override
    public void onShown() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onHidden() {
    }

    /**
     * Returns the accumulated time and zeroes it, so a value of 1500 is returned once and the next
     * call returns 0.
     */
    public long consumeElapsedTime() {
        long time = elapsedTime;
        elapsedTime = 0;
        return time;
    }

    public boolean isReadyState() {
        return ready;
    }

    /**
     * Both axes run together for 800 ms, out to the offset and back to 0, so the view ends where
     * it started.
     */
    public void shakeView(View v, float x, float y) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator yAnimatorToRight = ObjectAnimator.ofFloat(v, "translationX", 0, x, 0).setDuration(800);
        ObjectAnimator shakeX = ObjectAnimator.ofFloat(v, "translationY", 0, y, 0).setDuration(800);
        animatorSet.playTogether(yAnimatorToRight,
                shakeX);
        animatorSet.start();
    }

    /**
     * Unlike shakeView, the view stays at the offset after 400 ms. Each call starts again from
     * translation 0, so a second move jumps back first instead of adding to the first offset.
     */
    public void moveView(View v, float x, float y) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator yAnimatorToRight = ObjectAnimator.ofFloat(v, "translationX", 0, x).setDuration(400);
        ObjectAnimator yAnimatorToRight2 = ObjectAnimator.ofFloat(v, "translationY", 0, y).setDuration(400);
        animatorSet.playTogether(yAnimatorToRight, yAnimatorToRight2);
        animatorSet.start();
    }

    public static List<Float> getPositions(DetailWordBrivoVioFragment detailWordBrivoVioFragment) {
        return detailWordBrivoVioFragment.positions;
    }

    public static LinearLayout getOriginalWordLayout(DetailWordBrivoVioFragment detailWordBrivoVioFragment) {
        return detailWordBrivoVioFragment.originalWordLayout;
    }

    public static DetailWordBrivoVioFragment newInstance(LearningWord learningWord) {
        DetailWordBrivoVioFragment fragment = new DetailWordBrivoVioFragment();
        Bundle args = new Bundle();
        args.putSerializable("learningWord", learningWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }


    /**
     * Hides both rows and the divider, empties positions, and shows the plain word again. It then
     * sets up a 1000 ms animator on tvOriginalWord with a listener that gets this fragment.
     */
    private void resetWordAnimation() {
        originalWordLayout.setVisibility(View.GONE);
        splitLayout.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
        positions.clear();
        tvOriginalWord.setVisibility(View.VISIBLE);
        final AnimationBuilder animationBuilder = new AnimationBuilderImpl();
        animationBuilder.setDuration(1000L);
        animationBuilder.setTarget(tvOriginalWord);
        animationBuilder.getAnimator().addListener(new DetailWordAnimatorListener(this));
    }

    /**
     * Static entry point to the private reset, for code that holds only a fragment reference.
     */
    public static void triggerWordAnimation(DetailWordBrivoVioFragment detailWordBrivoVioFragment) {
        detailWordBrivoVioFragment.resetWordAnimation();
    }


    public static boolean isBusy(DetailWordBrivoVioFragment detailWordBrivoVioFragment) {
        return detailWordBrivoVioFragment.busy;
    }

    public static boolean isReady(DetailWordBrivoVioFragment detailWordBrivoVioFragment) {
        return detailWordBrivoVioFragment.ready;
    }

    /**
     * The setters return the value they were given, not the previous one.
     */
    public static boolean setBusy(DetailWordBrivoVioFragment detailWordBrivoVioFragment, boolean busy) {
        detailWordBrivoVioFragment.busy = busy;
        return busy;
    }

    public static boolean setReady(DetailWordBrivoVioFragment detailWordBrivoVioFragment, boolean ready) {
        detailWordBrivoVioFragment.ready = ready;
        return ready;
    }

    public static long setElapsedTime(DetailWordBrivoVioFragment detailWordBrivoVioFragment, long start) {
        detailWordBrivoVioFragment.elapsedTime = start;
        return start;
    }

    @Override
    public void showSelection(String[] split, String word, int[] pos) {
        // Both rows are cleared before the null check, so a null split leaves them empty with only
        // the word text set.
        splitLayout.removeAllViews();
        originalWordLayout.removeAllViews();
        tvOriginalWord.setText(word);
        tvOriginalWord.setVisibility(View.INVISIBLE);
        final int paddingRight = getResources().getDimensionPixelSize(R.dimen.d10);
        if (split == null) {
            Logger.logInfo("split word error");
            return;
        }
        final float textSize = context.getResources().getDimension(R.dimen.text_size_30);

        //pos为空时，每个拆分片段都以隐藏的TextView加入原单词布局，用于动画
        if (pos == null) {
            for (int i = 0, splitLength = split.length; i < splitLength; i++) {
                TextView textView = new TextView(context);
                textView.setText(split[i]);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(Color.BLACK);
                textView.setVisibility(View.INVISIBLE);
                originalWordLayout.addView(textView);
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new WordPositionListener(this, textView));
            }
        } else {
            // Walks the word one character at a time. pos must hold at least two entries, which
            // are treated as 1-based character positions. For example, "table" with pos {3,5}
            // marks indexes 0, 2 and 4 ('t', 'b', 'e') as hidden, animated views, while 'a' and
            // 'l' stay visible.
            for (int i = 0; i < word.length(); i++) {
                if (i == 0 || i == pos[0] - 1 || i == pos[1] - 1) {
                    TextView textView = new TextView(context);
                    textView.setText(String.valueOf(word.charAt(i)));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    // The last character gets no right padding, so the row ends flush, and this
                    // holds in both branches.
                    if (i == word.length() - 1) {
                        textView.setPadding(0, 0, 0, 0);
                    } else {
                        textView.setPadding(0, 0, paddingRight, 0);
                    }
                    textView.setTextColor(Color.BLACK);
                    textView.setVisibility(View.INVISIBLE);
                    originalWordLayout.addView(textView);
                    // Only the hidden characters get a layout listener; the visible ones are plain
                    // text.
                    textView.getViewTreeObserver().addOnGlobalLayoutListener(new WordPositionRecorder(this, textView));
                } else {
                    TextView tvWithoutAnim = new TextView(context);
                    tvWithoutAnim.setText(String.valueOf(word.charAt(i)));
                    tvWithoutAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (i == word.length() - 1) {
                        tvWithoutAnim.setPadding(0, 0, 0, 0);
                    } else {
                        tvWithoutAnim.setPadding(0, 0, paddingRight, 0);
                    }
                    tvWithoutAnim.setTextColor(Color.BLACK);
                    originalWordLayout.addView(tvWithoutAnim);
                }
            }
            // The hint is hidden only when pos is given.
            tvHint.setVisibility(View.INVISIBLE);
        }
        // tempWords is copied before the shuffle because Arrays.asList writes through to split, so
        // shuffling splitList also reorders the caller's array. tempWords keeps the original
        // segment order and is handed to each click listener.
        final ArrayList<String> tempWords = new ArrayList<>();
        Collections.addAll(tempWords, split);
        List<String> splitList = Arrays.asList(split);
        Collections.shuffle(splitList);
        // The first seven segments take colour indexes from colorArray. Any segment beyond seven
        // falls back to RandomUtil.randomBelow(6).
        int[] colorArray = RandomUtils.pickDistinct(0, 7, 7);
        for (int i = 0, splitListSize = splitList.size(); i < splitListSize; i++) {
            final String s = splitList.get(i);
            TextView textView = new TextView(context);
            textView.setText(s);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (i == splitListSize - 1) {
                textView.setPadding(0, 0, 0, 0);
            } else {
                textView.setPadding(0, 0, paddingRight, 0);
            }
            textView.setGravity(Gravity.CENTER);
            if (i < 7) {
                textView.setTextColor(colors[colorArray[i]]);
            } else {
                textView.setTextColor(colors[RandomUtil.randomBelow(6)]);
            }
            // Each segment gets a layout listener and a click listener, and both receive the
            // segment's own view.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new DetailWordLayoutListener(this, textView));
            textView.setOnClickListener(new DetailWordClickListener(this, tempWords, s, textView));
            splitLayout.addView(textView);
        }
    }

}
