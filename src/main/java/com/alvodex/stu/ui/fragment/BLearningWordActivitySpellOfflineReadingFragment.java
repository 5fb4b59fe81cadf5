/*
 * Runs a fully offline spelling exercise. The word JSON and optional split pieces arrive in the
 * arguments bundle. initView parses them, and resetWord passes the extracted spell word to the
 * presenter. showSelection then builds two rows: a row of target slots in llOriginalWord and a
 * shuffled row of tappable pieces in llSplit. A tap or a remote "selectWord" command received
 * through Otto accepts a piece only if its text equals the head of expectedParts; the piece then
 * moves to the head of letterPositions, both lists drop their head, and an empty expectedParts
 * shows the whole word and fires the callback. Public static accessors expose the same live
 * fields, and the layout listeners and reset runnable are built with a reference to this fragment.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.WordBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import app.ui.contract.SelectionView;
import app.ui.listener.StringArrayTypeToken;
import app.ui.listener.SpellReadingLayoutListener;
import app.ui.listener.SpellReadingLayoutListener2;
import app.ui.listener.OfflineSpellRunnable;
import app.presenter.WordCallbackI;
import app.presenter2.WordSplitter2;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.StaticResources;
import app.util.ChineseTextUtil;
import app.audio.CompleteCallback;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 完全离线的拼写
 */

public class BLearningWordActivitySpellOfflineReadingFragment extends BaseWordActivityFragment implements SelectionView {
    @BindView(R.id.ll_frg_spell)
    public LinearLayout llFrgSpell;
    @BindView(R.id.ll_img)
    public LinearLayout llImg;
    @BindView(R.id.iv_frg_spell)
    public SimpleDraweeView ivFrgSpell;
    @BindView(R.id.tv_original_word)
    public TextView tvOriginalWord;
    @BindView(R.id.ll_split)
    public LinearLayout llSplit;
    @BindView(R.id.ll_original_word)
    public LinearLayout llOriginalWord;
    @BindView(R.id.tv_hint)
    public TextView tvHint;

    /**
     * Becomes true when the last expected piece is placed; in this class only setCompleted can set
     * it back to false, and restoreSpelling leaves it unchanged.
     */
    public boolean completed;

    /**
     * Notified through showWordResult when the word is finished; it may stay null, which
     * showWordResult checks.
     */
    public CompleteCallback listener;
    /**
     * Created in initView; resetWord and showSelection both call it, so initView must run before
     * either.
     */
    public WordCallbackI presenter;
    /**
     * Slice of the word's definition set by resetWord; its length sets the final word's text size,
     * and in the itemIds branch of showSelection one view is built per character.
     */
    public String spellWord;
    /**
     * Pieces to spell: first parsed from the SPLIT_WORDS JSON, then possibly replaced in
     * showSelection, which also shuffles this array in place.
     */
    public String[] splitParts;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler();
    public Runnable resetRunnable = new OfflineSpellRunnable(this);
    /**
     * Remaining pieces in the order they must be picked; index 0 is always the next one accepted.
     */
    public List<String> expectedParts;
    /**
     * Target x positions for the slots, consumed head-first together with expectedParts, so entry
     * i is where the i-th expected piece lands.
     */
    public List<Float> letterPositions;
    public AnimatorSet animatorSet;
    /**
     * Each piece in showSelection gets one of these seven colours at random, so every colour index
     * must lie in 0..6.
     */
    public int[] letterColors = {
            Color.rgb(0x51, 0xa6, 0xf8),
            Color.rgb(0x70, 0xbe, 0x41),
            Color.rgb(0xf4, 0xd2, 0x28),
            Color.rgb(0xf2, 0x8f, 0x19),
            Color.rgb(0xa1, 0x84, 0x5e),
            Color.rgb(0xeb, 0x5d, 0x57),
            Color.rgb(0x7e, 0x80, 0xfc),
    };

    /**
     * 返回每个汉字的字体大小
     *
     * @param wordLength 词语的长度
     * @return size
     */
    private float textSizeFor(int wordLength) {
        // Picks a dimension by length: 25 or more gives text_size_14, 20 to 24 gives 16, 16 to 19
        // gives 18, and 15 or fewer keeps 21. For example, a length of 22 fails the first test,
        // passes the second, and returns text_size_16.
        float textSize = context.getResources().getDimension(R.dimen.text_size_21);
        if (wordLength >= 25) {
            textSize = context.getResources().getDimension(R.dimen.text_size_14);
        } else if (wordLength < 25 && wordLength >= 20) {
            textSize = context.getResources().getDimension(R.dimen.text_size_16);
        } else if (wordLength > 15 && wordLength < 20) {
            textSize = context.getResources().getDimension(R.dimen.text_size_18);
        }
        return textSize;
    }

    /**
     * These accessors hand out the live fields themselves, not copies, so changes made through
     * them act on this fragment's state.
     */
    public static List<Float> getLetterPositions(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        return fragment.letterPositions;
    }

    public static boolean isCompleted(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        return fragment.completed;
    }

    public static List<String> getExpectedParts(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        return fragment.expectedParts;
    }

    public static void showWordResult(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        fragment.showWordResult();
    }

    public static Handler getHandler(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getResetRunnable(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        return fragment.resetRunnable;
    }

    /**
     * Returns the value it just stored, so a caller can set and test in one expression.
     */
    public static boolean setCompleted(BLearningWordActivitySpellOfflineReadingFragment fragment, boolean completed) {
        fragment.completed = completed;
        return completed;
    }

    /**
     * 重置拼字状态
     */
    public void restoreSpelling() {
        // resetWord empties both rows and the positions and calls the presenter again; the
        // visibility changes below undo what showWordResult hid.
        resetWord();
        tvOriginalWord.setVisibility(View.INVISIBLE);
        llOriginalWord.setVisibility(View.VISIBLE);
        llSplit.setVisibility(View.VISIBLE);
        letterPositions.clear();
    }

    /**
     * 显示结果
     */
    private void showWordResult() {
        // Hides both rows and shows the complete word in tvOriginalWord, whose text showSelection
        // already set.
        llOriginalWord.setVisibility(View.GONE);
        llSplit.setVisibility(View.GONE);
        letterPositions.clear();
        tvOriginalWord.setVisibility(View.VISIBLE);
        // Both callers set completed to true only after this returns, so the callback still sees
        // completed as false.
        if (listener != null) listener.onComplete();
    }

    private void resetWord() {
        String definition = word.getDefinition();
        // The list is created on first use and reused afterwards, so a reference obtained through
        // getLetterPositions stays the same object.
        if (letterPositions == null) {
            letterPositions = new ArrayList<>();
        } else {
            letterPositions.clear();
        }
        // Both rows are emptied so that the next build does not append new views after the old
        // ones.
        llSplit.removeAllViews();
        llOriginalWord.removeAllViews();
        tvOriginalWord.setText("");
        // Only this slice of the definition is spelled; its length, not the definition's, sizes
        // the final word text.
        spellWord = ChineseTextUtil.extractNamePrefix(definition);
        tvOriginalWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFor(spellWord.length()));
        // The presenter receives the spell word; the rows themselves are built in showSelection,
        // the SelectionView method.
        presenter.showItemTip(spellWord);
    }

    /**
     * The keys WORD_INFO and SPLIT_WORDS must match the ones getArgs reads; splitWords is a JSON
     * string array and may be empty.
     */
    public static BLearningWordActivitySpellOfflineReadingFragment newInstance(String word, String splitWords) {
        BLearningWordActivitySpellOfflineReadingFragment fragment = new BLearningWordActivitySpellOfflineReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("WORD_INFO", word);
        bundle.putString("SPLIT_WORDS", splitWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void excuteStudentCommand(RemoteActionMsg msg) {
        for (String s : expectedParts) {
            Logger.logDebug("s = " + s);
        }
        if (msg != null) {
            // Only the selectWord command is handled; a null message or any other command does
            // nothing.
            if (StringUtils.equals(msg.getCommand(), "selectWord")) {
                tvHint.setVisibility(View.INVISIBLE);
                Object parameter = msg.getParameter();
                String candidateIndex = msg.getCandidateIndex();
                int position = -1;
                if (StringUtils.isNotEmpty(candidateIndex)) {
                    // A non-empty candidateIndex must be a decimal integer, since Integer.parseInt
                    // throws NumberFormatException otherwise; -1 means no index was given.
                    position = Integer.parseInt(candidateIndex);
                }
                if (llSplit == null) return;
                int childCount = llSplit.getChildCount();
                // A non-empty string parameter is a pick by text. An empty string, or a non-string
                // parameter with a candidate index, posts resetRunnable instead.
                if (parameter instanceof String) {
                    String s = (String) parameter;
                    if (StringUtils.isNotEmpty(s)) {
                        // The loop also stops once expectedParts is empty, so picks made after
                        // completion change nothing.
                        for (int i = 0; i < childCount && !ListU.isEmpty(expectedParts); i++) {
                            // Children of llSplit are added by showSelection as TextViews, which
                            // is what lets this cast hold.
                            TextView child = (TextView) llSplit.getChildAt(i);
                            // Only the first unplaced piece with matching text is checked. The break below
                            // ends the scan whether or not it was the expected next part.
                            if (child.isEnabled() && StringUtils.equals(child.getText().toString(), s)) {
                                if (StringUtils.equals(s, expectedParts.get(0))) {
                                    child.setEnabled(false);
                                    // dx is the gap from the piece to the next slot's x, and dy
                                    // brings the piece to the slot row's y.
                                    animateMove(child, letterPositions.get(0) - child.getX(), llOriginalWord.getY() - child.getY());
                                    letterPositions.remove(0);
                                    expectedParts.remove(0);
                                    if (ListU.isEmpty(expectedParts)) {
                                        showWordResult();
                                        completed = true;
                                    }
                                } else {
                                    animateWrongAnswer(child, letterPositions.get(0) - child.getX(), llOriginalWord.getY() - child.getY());
                                }
                                break;
                            }
                        }
                    } else {
                        if (handler != null) {
                            // Posted rather than run directly, so the reset runs on the handler's
                            // looper after this event handler returns.
                            handler.post(resetRunnable);
                        }
                    }
                } else if (position != -1) {
                    if (handler != null) {
                        handler.post(resetRunnable);
                    }
                }
            }
        }

    }


    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) return;
        // The raw word JSON; initView parses it into word.
        answers = bundle.getString("WORD_INFO");
        String words = bundle.getString("SPLIT_WORDS");
        // Without SPLIT_WORDS, splitParts keeps its current value (null on a new fragment), and
        // showSelection then uses the candidates.
        if (StringUtils.isNotEmpty(words)) {
            splitParts = GsonU.convert(words, new StringArrayTypeToken(this).getType());
        }
    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // The presenter must exist before resetWord below calls it.
        presenter = new WordSplitter2(this);
        word = GsonU.convert(answers, WordBean.class);
        // If the word JSON is missing or can't be parsed, the screen stays empty and resetWord is
        // never called.
        if (word == null) {
            return;
        }
        // The image is loaded from a local file path built from the word's image name, not fetched
        // from the network.
        ivFrgSpell.setImageURI(FrescoFactory.file(StaticResources.getSaveFilePath(word.getImage())));
        resetWord();
    }

    @Override
    public int setView() {
        return R.layout.frg_spell_offline_reading;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showSelection(String[] candidates, String definition, int[] itemIds) {
        // Sized by the definition's length here, while resetWord sizes tvOriginalWord by
        // spellWord's length.
        final float textSize = textSizeFor(definition.length());
        tvOriginalWord.setText(definition);
        tvOriginalWord.setVisibility(View.INVISIBLE);
        // Without itemIds, the candidates always replace splitParts; with itemIds, existing
        // splitParts are kept and the candidates are copied only when there are none.
        if (itemIds == null) {
            splitParts = new String[candidates.length];
            for (int i = 0; i < splitParts.length; i++) {
                splitParts[i] = candidates[i];
            }
        } else {
            if (splitParts == null) {
                splitParts = new String[candidates.length];
                for (int i = 0; i < splitParts.length; i++) {
                    splitParts[i] = candidates[i];
                }
            }
        }
        final int padding = getResources().getDimensionPixelSize(R.dimen.d5);
        //没有规则的情况下，显示所有词语切割
        if (itemIds == null) {
            // Each piece gets an invisible slot, and the layout listener is attached so the slot's
            // position can be read once it has been laid out.
            for (String splitPart : splitParts) {
                TextView textView = new TextView(context);
                textView.setText(splitPart);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(getResources().getColor(R.color.black_333));
                textView.setPadding(padding, 0, padding, 0);
                textView.setVisibility(View.INVISIBLE);
                llOriginalWord.addView(textView);
                //用于定位文字位置
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new SpellReadingLayoutListener(this, textView));
            }
        } else {
            if (splitParts != null) {
                //最多三个，ints = 0,y,z
                int[] ints = presenter.findItemIds(spellWord, splitParts);
                // Example: ints {0, 2, 3} gives pieces at definition positions 0, 2 and 3, in that
                // order, and that becomes the order in which they must be picked.
                splitParts = new String[]{
                        definition.substring(0, 1),
                        definition.substring(ints[1], ints[1] + 1),
                        definition.substring(ints[2], ints[2] + 1),
                };
                //打乱三个可选字的位置
                List<Integer> ints1 = new ArrayList<Integer>() {{
                    for (int anInt : ints) {
                        this.add(anInt);
                    }
                }};
                Collections.shuffle(ints1);
                itemIds = new int[]{ints1.get(0), ints1.get(1), ints1.get(2)};
            }
            // Walks spellWord, not definition: characters at the chosen positions become invisible
            // slots to fill, and the rest are shown as fixed text.
            for (int i = 0; i < spellWord.length(); i++) {
                final String word = String.valueOf(spellWord.charAt(i));
                // itemIds must hold at least three entries here, whether it was built above or
                // passed in by the caller.
                if (i == itemIds[0] || i == itemIds[1] || i == itemIds[2]) {
                    //可点击字样
                    TextView textView = new TextView(context);
                    textView.setText(word);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    textView.setPadding(padding, 0, padding, 0);
                    textView.setTextColor(Color.BLACK);
                    textView.setVisibility(View.INVISIBLE);//可点击文字不可见
                    llOriginalWord.addView(textView);
                    //用于定位文字位置
                    textView.getViewTreeObserver().addOnGlobalLayoutListener(new SpellReadingLayoutListener2(this, textView));
                } else {
                    TextView textView = new TextView(context);
                    textView.setText(word);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    textView.setPadding(padding, 0, padding, 0);
                    textView.setTextColor(Color.BLACK);
                    llOriginalWord.addView(textView);
                }
            }
            tvHint.setVisibility(View.INVISIBLE);
        }
        // correctChoice keeps the array as it is after the branch above replaces splitParts. The
        // pieces shown are built from it.
        final String[] correctChoice = splitParts;

        // An existing list is reused, so any reference handed out through getExpectedParts stays
        // in step.
        if (expectedParts == null) {
            expectedParts = new ArrayList<>();
        } else {
            expectedParts.clear();
        }
        // Filled before the shuffle below, because Arrays.asList is backed by the array: shuffling
        // strings reorders splitParts in place, so expectedParts must be copied first to keep the
        // answer order.
        Collections.addAll(expectedParts, splitParts);
        List<String> strings = Arrays.asList(correctChoice);
        Collections.shuffle(strings);
        // One colour index per piece, used to index letterColors, so every value must fall in
        // 0..6.
        int[] randomNumbers = RandomUtil.sampleIntsBounded(0, 7, strings.size());
        for (int i = 0; i < strings.size(); i++) {
            final String word = strings.get(i);
            TextView textView = new TextView(context);
            textView.setText(word);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(getResources().getColor(R.color.black_222));
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(letterColors[randomNumbers[i]]);
            textView.setOnClickListener(v -> {
                tvHint.setVisibility(View.INVISIBLE);
                // Same rule as the remote selectWord path: text equal to the head is accepted, and
                // anything else plays the out-and-back animation toward the next slot.
                if (StringUtils.equals(textView.getText(), expectedParts.get(0))) {
                    // Disabling the piece stops the remote path from matching it again, since that
                    // path skips disabled children.
                    textView.setEnabled(false);
                    animateMove(textView, letterPositions.get(0) - textView.getX(), llOriginalWord.getY() - textView.getY());
                    letterPositions.remove(0);
                    expectedParts.remove(0);
                    if (expectedParts.size() == 0) {
                        showWordResult();
                        completed = true;
                    }
                } else {
                    // letterPositions must already hold an entry here, so slot positions have to
                    // be recorded before the first tap.
                    animateWrongAnswer(textView, letterPositions.get(0) - textView.getX(), llOriginalWord.getY() - textView.getY());
                }
            });
            llSplit.addView(textView);
        }
    }

    /**
     * The translation starts from 0, so the view moves relative to its laid-out position and stays
     * at dx, dy after 400 ms; animatorSet keeps only the most recent set.
     */
    public void animateMove(View view, float dx, float dy) {
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, dx).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", 0, dy).setDuration(400)
        );
        animatorSet.start();
    }

    /**
     * Moves out and back, each leg taking the same 400 ms as animateMove, and uses the same
     * shared animatorSet field.
     */
    public void animateWrongAnswer(View view, float dx, float dy) {
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, dx, 0).setDuration(800),
                ObjectAnimator.ofFloat(view, "translationY", 0, dy, 0).setDuration(800)
        );
        animatorSet.start();
    }

    /**
     * Must be set before the last piece is placed, or the completion goes unreported.
     */
    public void setCallback(CompleteCallback listener) {
        this.listener = listener;
    }
}
