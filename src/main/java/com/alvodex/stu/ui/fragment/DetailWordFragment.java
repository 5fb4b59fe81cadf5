/*
 * Runs a word-building exercise. A word's pieces are shuffled into colored, tappable tiles below a
 * row that shows the original word. setupComponent injects the presenter, and initView builds two
 * tile rows before asking the presenter about the word's definition. showSelection (the
 * SelectionCallback entry point) fills both rows and attaches layout and click listeners that get
 * this fragment. The move and bounce animations, positions and resetWordViews are public for that
 * code to use. elapsedTime is handed out and cleared by defaultTextColor.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.di.component.AppComponent;
import app.di.component.StudyFragmentComponent;
import app.di.ServiceModule3;
import app.ui.contract.SelectionCallback;
import app.ui.listener.DetailWordGlobalLayoutListener;
import app.ui.listener.DetailWordLayoutWidthListener;
import app.ui.listener.WordAnimationEndListener;
import app.ui.listener.WordHintClickListener;
import app.ui.listener.WordLineWrapListener;
import app.presenter.NameCallback;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.RandomUtils;
import app.animation.AnimationBuilder;
import app.animation.AnimationBuilderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DetailWordFragment extends BaseCourseFragment implements SelectionCallback {
    @BindView(R.id.hs_original_word)
    public HorizontalScrollView hsOriginalWord;
    @BindView(R.id.hs_split)
    public HorizontalScrollView hsSplit;
    @BindView(R.id.tv_original_word)
    public TextView tvOriginalWord;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.rl_showTips)
    public RelativeLayout rlShowTips;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_become_member)
    public TextView tvBecomeMember;
    public static final int MAX_SPLIT_TILES = 10;
    @Inject
    public NameCallback presenter;
    public LearningWord learningWord;

    /**
     * Seven colors, so valid indexes are 0 to 6.
     */
    public int[] colorPalette = new int[]
            {
                Color.rgb(81, 166, 248),
                Color.rgb(112, 190, 65),
                Color.rgb(244, 210, 40),
                Color.rgb(242, 143, 25),
                Color.rgb(161, 132, 94),
                Color.rgb(235, 93, 87),
                Color.rgb(126, 128, 252),
            };

    public LinearLayout originalWordLayout;
    public LinearLayout splitWordLayout;
    public boolean finished;
    /**
     * Set true in initView and returned by loadIntegrationConfig.
     */
    public boolean active;
    public long elapsedTime;
    /**
     * Emptied by resetWordViews when the word is revealed.
     */
    public List<Float> positions;

    public static DetailWordFragment newInstance(LearningWord learningWord) {
        DetailWordFragment instance = new DetailWordFragment();
        Bundle args = new Bundle();
        args.putSerializable("learningWord", learningWord);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void setListener() {
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_word;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            learningWord = (LearningWord) bundle.getSerializable("learningWord");
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        ServiceModule3 detailWordModule = new ServiceModule3();
        detailWordModule.setCacheSource(this);
        StudyFragmentComponent.builder().appComponent(appComponent).studyModule(detailWordModule).build().inject(this);
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void initView() {
        // Only a LearnWordsExpressionsFragment parent reacts; any other parent is ignored.
        notifyParentFragment(true);
        positions = new ArrayList<>();
        active = true;
        elapsedTime = 0L;
        // The same layout is inflated twice: one copy holds the original-word row and the other
        // the shuffled pieces.
        originalWordLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
        splitWordLayout = (LinearLayout) View.inflate(context, R.layout.detail_word_spilt_and_spell, null);
        hsOriginalWord.addView(originalWordLayout);
        hsSplit.addView(splitWordLayout);
        presenter.showName(learningWord.getDefinition());
        tvDesc.setVisibility(View.GONE);
        rlShowTips.setVisibility(View.GONE);
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void showSelection(String[] splitWord, String originalWord, int[] position) {
        // Both rows are cleared first so that a repeated call replaces the tiles instead of adding
        // to them.
        splitWordLayout.removeAllViews();
        originalWordLayout.removeAllViews();
        tvOriginalWord.setText(originalWord);
        // The full word is set but stays invisible until resetWordViews shows it with an
        // animation.
        tvOriginalWord.setVisibility(View.INVISIBLE);
        final int tilePadding = getResources().getDimensionPixelSize(R.dimen.d10);
        // The rows are already cleared at this point, so a null splitWord leaves the exercise
        // empty.
        if (splitWord == null) {
            Logger.logInfo("split word error");
            return;
        }
        float textSize = context.getResources().getDimension(R.dimen.text_size_30);
        // Without positions, each piece gets one hidden tile in the original row.
        if (position == null) {
            for (String aSplitAnd_spell : splitWord) {
                TextView wordTile = new TextView(context);
                wordTile.setText(aSplitAnd_spell);
                wordTile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                wordTile.setTextColor(Color.BLACK);
                wordTile.setVisibility(View.INVISIBLE);
                originalWordLayout.addView(wordTile);
                wordTile.getViewTreeObserver().addOnGlobalLayoutListener(new DetailWordGlobalLayoutListener(this, wordTile));
            }

        } else {
            // Builds one tile per character. The positions are 1-based, and the first character is
            // always hidden. Example: "apple" with {3,5} hides indexes 0, 2 and 4 ("a", "p", "e").
            // position must hold at least two entries.
            for (int i = 0; i < originalWord.length(); i++) {
                if (i == 0 || i == position[0] - 1 || i == position[1] - 1) {
                    TextView wordTile = new TextView(context);
                    wordTile.setText(String.valueOf(originalWord.charAt(i)));
                    wordTile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    // Only the final character drops the right padding, so no gap trails the row.
                    if (i == originalWord.length() - 1) {
                        wordTile.setPadding(0, 0, 0, 0);
                    } else {
                        wordTile.setPadding(0, 0, tilePadding, 0);
                    }
                    wordTile.setTextColor(Color.BLACK);
                    wordTile.setVisibility(View.INVISIBLE);
                    originalWordLayout.addView(wordTile);
                    wordTile.getViewTreeObserver().addOnGlobalLayoutListener(new DetailWordLayoutWidthListener(this, wordTile));
                } else {
                    TextView wordTile = new TextView(context);
                    wordTile.setText(String.valueOf(originalWord.charAt(i)));
                    wordTile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (i == originalWord.length() - 1) {
                        wordTile.setPadding(0, 0, 0, 0);
                    } else {
                        wordTile.setPadding(0, 0, tilePadding, 0);
                    }
                    wordTile.setTextColor(Color.BLACK);
                    originalWordLayout.addView(wordTile);
                }
            }
            tvHint.setVisibility(View.INVISIBLE);
        }

        // temp keeps the pieces in their original order before the shuffle, and each click
        // listener receives it.
        List<String> temp = new ArrayList<>();
        Collections.addAll(temp, splitWord);
        // shuffles the backing splitWord array as well
        List<String> shuffleWord = Arrays.asList(splitWord);
        Collections.shuffle(shuffleWord);
        // The first seven tiles take colors through the indexes pickDistinct returns. From the
        // eighth tile on, the color comes from randomBelow(6).
        int[] randomColorIndexes = RandomUtils.pickDistinct(0, 7, 7);

        for (int i = 0; i < shuffleWord.size(); i++) {
            String aSplitAnd_spell = shuffleWord.get(i);
            TextView wordTile = new TextView(context);
            wordTile.setText(aSplitAnd_spell);
            wordTile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // The last shuffled tile drops its right padding, as in the original row.
            if (i == shuffleWord.size() - 1) {
                wordTile.setPadding(0, 0, 0, 0);
            } else {
                wordTile.setPadding(0, 0, tilePadding, 0);
            }
            wordTile.setGravity(Gravity.CENTER);

            if (i < 7) {
                wordTile.setTextColor(colorPalette[randomColorIndexes[i]]);
            } else {
                wordTile.setTextColor(colorPalette[RandomUtil.randomBelow(6)]);
            }
            wordTile.getViewTreeObserver().addOnGlobalLayoutListener(new WordLineWrapListener(this, wordTile));
            // Each click listener gets the original-order list, this tile's piece and the tile
            // itself.
            wordTile.setOnClickListener(new WordHintClickListener(this, temp, aSplitAnd_spell, wordTile));
            splitWordLayout.addView(wordTile);
        }
    }

    private void notifyParentFragment(boolean isShow) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) parentFragment).hideQuestionIcon(isShow);
        }
    }

    /**
     * Translation starts at 0, so any earlier offset is dropped and the view slides to (screenX,
     * screenY) in 400 ms.
     */
    public void playMoveAnimation(View view, float screenX, float screenY) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0f, screenX).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", 0f, screenY).setDuration(400)
        );
        animatorSet.start();
    }

    /**
     * Plays the outward move and then the reverse, 800 ms in total, ending back at zero
     * translation.
     */
    public void playBounceAnimation(View view, float screenX, float screenY) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet outSet = new AnimatorSet();
        outSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0f, screenX).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", 0f, screenY).setDuration(400)
        );
        AnimatorSet backSet = new AnimatorSet();
        backSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", screenX, 0f).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", screenY, 0f).setDuration(400)
        );
        animatorSet.playSequentially(outSet, backSet);
        animatorSet.start();
    }

    /**
     * Returns elapsedTime and clears it, so a second call returns 0 until the value is set again.
     */
    public long defaultTextColor() {
        long tempTime = elapsedTime;
        elapsedTime = 0L;
        return tempTime;
    }

    public boolean loadIntegrationConfig() {
        return active;
    }

    /**
     * Hides both tile rows and the line, then fades in the full word over one second. The end
     * listener is added to the set that animate() has started.
     */
    public void resetWordViews() {
        originalWordLayout.setVisibility(View.GONE);
        splitWordLayout.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
        positions.clear();
        tvOriginalWord.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.GONE);
        AnimationBuilder animator = new AnimationBuilderImpl();
        animator.setDuration(1000L);
        animator.animate(tvOriginalWord);
        animator.getAnimatorSet().addListener(new WordAnimationEndListener(this));
    }
}
