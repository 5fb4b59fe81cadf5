/*
 * Runs a word spell-and-split exercise. The word comes from the arguments. initView places two
 * rows inside horizontal scroll views and asks a WordSegmentPresenter to work on the word's
 * definition. showSelection, the SelectionCallback method, fills the top row with hidden target
 * pieces and the bottom row with shuffled, colored choice pieces. Layout and click listeners are
 * built with this fragment and use the static accessors, which share positions, answered, started
 * and elapsedMillis with them. showOriginalWordOf hides both rows and reveals the whole word with
 * a one-second animation, and the translate helpers move views for 400 ms per leg.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.KindergartenWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.di.component.AppComponent;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.RandomUtils;
import app.ui.contract.SelectionCallback;
import app.presenter2.WordSegmentPresenter;
import app.ui.listener.DetailWordAnimationEndListener;
import app.ui.listener.DetailWordChoiceClickListener;
import app.ui.listener.DetailWordLayoutListener;
import app.ui.listener.DetailWordLineListener;
import app.ui.listener.DetailWordXListener;
import app.presenter.NameCallback;
import app.animation.AnimationBuilder;
import app.animation.AnimationBuilderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 单词切分和拼写
 */
public class DetailKindergartenWordFragment extends BaseCourseFragment implements SelectionCallback {

    public static final int MAX_SPLIT_COUNT = 10;
    /**
     * Read from the arguments in getArgs. initView calls getDefinition on it, so it must be
     * non-null by then.
     */
    public KindergartenWord kindergartenWord;
    public boolean started;
    public long elapsedMillis;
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
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Both rows are inflated from the same layout in initView. The top row holds the target pieces
     * and the bottom row holds the selectable pieces.
     */
    public LinearLayout originalWordLayout;
    public LinearLayout splitWordLayout;
    public boolean answered;
    /**
     * Created empty in initView and cleared in showOriginalWord. It is exposed to listeners
     * through getPositions and is not the int[] positions parameter of showSelection.
     */
    public List<Float> positions;

    /**
     * Stored under "kindergarten_word", the key getArgs reads back with getSerializable, so both
     * must change together.
     */
    public static DetailKindergartenWordFragment newInstance(KindergartenWord kindergartenWords) {
        DetailKindergartenWordFragment detailKindergartenWordFragment = new DetailKindergartenWordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("kindergarten_word", kindergartenWords);
        detailKindergartenWordFragment.setArguments(bundle);
        return detailKindergartenWordFragment;
    }

    public static List getPositions(DetailKindergartenWordFragment fragment) {
        return fragment.positions;
    }

    /**
     * Static entry point that lets listeners trigger the private showOriginalWord.
     */
    public static void showOriginalWordOf(DetailKindergartenWordFragment fragment) {
        fragment.showOriginalWord();
    }

    public static LinearLayout getOriginalWordLayout(DetailKindergartenWordFragment fragment) {
        return fragment.originalWordLayout;
    }

    public static boolean isAnswered(DetailKindergartenWordFragment fragment) {
        return fragment.answered;
    }

    public static boolean isStarted(DetailKindergartenWordFragment fragment) {
        return fragment.started;
    }

    /**
     * Each setter writes the field and returns the value it was given.
     */
    public static boolean setAnswered(DetailKindergartenWordFragment fragment, boolean answered) {
        fragment.answered = answered;
        return answered;
    }

    public static boolean setStarted(DetailKindergartenWordFragment fragment, boolean started) {
        fragment.started = started;
        return started;
    }

    public static long setElapsedMillis(DetailKindergartenWordFragment fragment, long elapsedMillis) {
        fragment.elapsedMillis = elapsedMillis;
        return elapsedMillis;
    }

    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            kindergartenWord = (KindergartenWord) arguments.getSerializable("kindergarten_word");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_kindergarten_word;
    }

    @Override
    public void initView() {
        // positions is created here, so the accessors and showOriginalWord must not run before
        // initView.
        positions = new ArrayList<>();
        started = true;
        elapsedMillis = 0;
        originalWordLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
        splitWordLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
        // A HorizontalScrollView accepts only one direct child, so adding these rows a second
        // time, by a repeated initView on the same views, would throw.
        hsOriginalWord.addView(originalWordLayout);
        hsSplit.addView(splitWordLayout);
        // The presenter receives this fragment, which implements SelectionCallback, and is stored
        // in the NameCallback field below. The next line hands it the word's definition.
        wordPresenter = new WordSegmentPresenter(this);
        wordPresenter.showName(kindergartenWord.getDefinition());
    }

    @Override
    public void setListener() {

    }

    public boolean loadIntegrationConfig() {
        return started;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Read-and-reset: it returns elapsedMillis and zeroes it. After setElapsedMillis(f, 800), the
     * calls return 800 and then 0.
     */
    public long defaultTextColor() {
        long ret = elapsedMillis;
        elapsedMillis = 0;
        return ret;
    }

    @Override
    public void onPageVisible() {

    }

    public NameCallback wordPresenter;

    @Override
    public void showSelection(String[] words, String letters, int[] positions) {
        // Both rows are emptied first, so a repeated call replaces the pieces instead of appending
        // to them.
        splitWordLayout.removeAllViews();
        originalWordLayout.removeAllViews();
        tvOriginalWord.setText(letters);
        // INVISIBLE keeps the full word's layout space while hiding it until showOriginalWord
        // makes it visible.
        tvOriginalWord.setVisibility(View.INVISIBLE);
        int padding = getResources().getDimensionPixelSize(R.dimen.d10);
        // With null words the method stops after clearing the rows and setting the hidden full
        // word, leaving both rows empty.
        if (words == null) {
            Logger.logInfo("split word error");
            return;
        }

        //生成拼写时的文本框，部分字母先隐藏
        float textSize = context.getResources().getDimension(R.dimen.text_size_36);
        // Without positions, each word piece becomes one hidden black TextView with no padding,
        // watched by a DetailWordLayoutListener.
        if (positions == null) {
            for (String w : words) {
                TextView text = new TextView(context);
                text.setText(w);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                text.setTextColor(Color.BLACK);
                text.setVisibility(View.INVISIBLE);
                originalWordLayout.addView(text);
                text.getViewTreeObserver().addOnGlobalLayoutListener(new DetailWordLayoutListener(this, text));
            }
        } else {
            // With positions, each letter gets its own view. The first letter and the letters at
            // the 1-based positions positions[0] and positions[1] are hidden and watched by
            // DetailWordXListener, while the rest stay visible. For example, with "apple" and
            // {3,5}, indexes 0, 2 and 4 ('a','p','e') are hidden. positions needs at least two
            // entries.
            for (int index = 0; index < letters.length(); index++) {
                if (index == 0 || index == positions[0] - 1 || index == positions[1] - 1) {
                    TextView text = new TextView(context);
                    text.setText(String.valueOf(letters.charAt(index)));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    // Only the last letter has no right padding, so the gap of d10 falls between
                    // letters and not after the word.
                    if (index == letters.length() - 1) {
                        text.setPadding(0, 0, 0, 0);
                    } else {
                        text.setPadding(0, 0, padding, 0);
                    }
                    text.setTextColor(Color.BLACK);
                    text.setVisibility(View.INVISIBLE);
                    originalWordLayout.addView(text);
                    text.getViewTreeObserver().addOnGlobalLayoutListener(new DetailWordXListener(this, text));
                } else {
                    TextView text = new TextView(context);
                    text.setText(String.valueOf(letters.charAt(index)));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (index == letters.length() - 1) {
                        text.setPadding(0, 0, 0, 0);
                    } else {
                        text.setPadding(0, 0, padding, 0);
                    }
                    text.setTextColor(Color.BLACK);
                    originalWordLayout.addView(text);
                }
            }
            // The hint is hidden only in the letter-by-letter case. In the word-piece case it
            // keeps whatever visibility it had.
            tvHint.setVisibility(View.INVISIBLE);
        }
        // This copy keeps the order the caller gave. Arrays.asList on the next line is backed by
        // words itself, so the shuffle also reorders the caller's array.
        ArrayList<String> originalStringList = new ArrayList<>();
        Collections.addAll(originalStringList, words);
        List<String> tempList = Arrays.asList(words);
        Collections.shuffle(tempList);

        //生成的可以选择的文本的位置是随机的
        int[] textColorRandom = RandomUtils.pickDistinct(0, 7, 7);
        // Each shuffled piece becomes a centered, colored choice. The first seven take
        // colors[textColorRandom[index]], and later ones use RandomUtil.randomBelow(6). As in the
        // top row, only the last piece has no right padding.
        for (int index = 0; index < tempList.size(); index++) {
            String word = tempList.get(index);
            TextView text = new TextView(context);
            text.setText(word);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (index == tempList.size() - 1) {
                text.setPadding(0, 0, 0, 0);
            } else {
                text.setPadding(0, 0, padding, 0);
            }
            text.setGravity(Gravity.CENTER);
            if (index < 7) {
                text.setTextColor(colors[textColorRandom[index]]);
            } else {
                text.setTextColor(colors[RandomUtil.randomBelow(6)]);
            }
            // The layout listener and click listener both get this fragment and the view. The
            // click listener also gets the ordered copy and the piece's text.
            text.getViewTreeObserver().addOnGlobalLayoutListener(new DetailWordLineListener(this, text));
            text.setOnClickListener(new DetailWordChoiceClickListener(this, originalStringList, word, text));
            splitWordLayout.addView(text);
        }
    }

    /**
     * Seven colors indexed 0 to 6 by the choice-row color picks.
     */
    public int[] colors = {
            Color.rgb(81, 166, 248),    //蓝
            Color.rgb(112, 190, 65),    //绿
            Color.rgb(244, 210, 40),    //黄
            Color.rgb(242, 143, 25),    //橙
            Color.rgb(161, 132, 94),    //棕
            Color.rgb(235, 93, 87),     //红
            Color.rgb(126, 128, 252),   //紫
    };

    /**
     * Private; listeners reach it through showOriginalWordOf.
     */
    private void showOriginalWord() {
        // GONE removes the rows and line from layout entirely, unlike the INVISIBLE used for the
        // full word, so the revealed word takes over the space.
        originalWordLayout.setVisibility(View.GONE);
        splitWordLayout.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
        // Clearing the list that listeners read via getPositions leaves them no recorded positions
        // after the reveal.
        positions.clear();
        tvOriginalWord.setVisibility(View.VISIBLE);
        // The one-second animation runs on the full word. DetailWordAnimationEndListener is
        // attached to the builder's animator after animate is called.
        AnimationBuilder animationBuilder = new AnimationBuilderImpl();
        animationBuilder.setDuration(1000L);
        animationBuilder.animate(tvOriginalWord);
        animationBuilder.getAnimator().addListener(new DetailWordAnimationEndListener(this));
    }

    /**
     * Both axes start at 0 and reach their targets together after 400 ms. The view is not
     * returned, so any earlier translation is replaced by 0 at the start.
     */
    public void animateTranslate(final View view, float moveX, float moveY) {
        final AnimatorSet suit = new AnimatorSet();
        suit.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, moveX).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", 0, moveY).setDuration(400)
        );
        suit.start();
    }

    /**
     * Both axes move out together for 400 ms, then both return together for another 400 ms.
     */
    public void animateTranslateAndBack(final View view, float moveX, float moveY) {
        final AnimatorSet suit = new AnimatorSet();
        final AnimatorSet out = new AnimatorSet();
        out.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, moveX).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", 0, moveY).setDuration(400)
        );
        final AnimatorSet back = new AnimatorSet();
        back.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", moveX, 0).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", moveY, 0).setDuration(400)
        );
        // The full sequence lasts 800 ms and ends at translation 0 on both axes. For example,
        // moveX 60 goes 0 to 60 and back to 0.
        suit.playSequentially(out, back);
        suit.start();
    }
}
