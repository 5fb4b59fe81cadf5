/*
 * Runs one spelling exercise for a single word. It reads the word JSON and an optional split-word
 * list from the arguments, shows the word's image, clears the layout and asks the injected
 * WordCallback for a tip on the cleaned word. onResult then builds a row of target slots
 * (llOriginalWord) and a shuffled row of coloured candidate TextViews (llSplit). Each tap is
 * checked against the head of remainingWords and charPositions, which are consumed together: a
 * right pick flies into the next slot, a wrong one shakes. Every tap is sent to the host activity
 * as a RemoteActionMsg with a running candidate index, and a page-change event resets both the
 * index and the layout.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.WordBean;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.squareup.otto.Subscribe;

import app.presenter.WordCallback;
import app.ui.contract.ResultCallback;
import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.SpellStringArrayTypeToken;
import app.ui.listener.RemoteSpellWordXListener;
import app.ui.listener.RemoteSpellWordXRecorder;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.ChineseTextUtil;
import app.util.AppCache;
import app.util.ImageUtils;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.di.component.RemoteLearningWordSpellComponentImpl;
import app.di.WordModule;
import app.event.LearningModelPageChangeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 单词学习的拼写页面 Fragment
 *
 */
public class RemoteLearningWordActivitySpellFragment extends BaseWordActivityFragment implements ResultCallback {
    /**
     * Bound views; they are public so the matching _ViewBinding class can assign and clear them.
     */
    @BindView(R.id.iv_frg_spell)
    public ImageView ivFrgSpell;
    @BindView(R.id.ll_frg_spell)
    public LinearLayout llFrgSpell;
    @BindView(R.id.ll_original_word)
    public LinearLayout llOriginalWord;
    @BindView(R.id.ll_split)
    public LinearLayout llSplit;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_original_word)
    public TextView tvOriginalWord;

    /**
     * Groups still to be picked, in answer order; only the head is accepted on a tap.
     */
    public List<String> remainingWords; //原始单词对应的combination
    /**
     * Comes from the split_words JSON, or is copied from fullAnswers in onResult when that JSON
     * was empty.
     */
    public String[] splitWords; //拆分后的组合
    /**
     * Limits the tour-guide popup to the first candidate row built by this fragment instance.
     */
    public boolean guideShown; //是否已展示过提示
    public boolean imageReady; //图片是否准备好
    /**
     * X coordinates of the empty slots, consumed from the front in step with remainingWords.
     */
    public List<Float> charPositions;
    /**
     * The host activity, set in onAttach; every RemoteActionMsg is passed to it.
     */
    public RemoteCommandCallback commandCallback;
    /**
     * Holds only the animation started most recently by shakeView or moveView.
     */
    public AnimatorSet animatorSet;

    /**
     * Number of messages sent since the last page change; nextCandidateIndex turns it into 0, 1,
     * 2, ...
     */
    public int clickCount = 0;

    public RemoteLearningWordActivitySpellFragment() {
    }

    /**
     * Both axes move out and back, each leg taking 400 ms. Each call replaces animatorSet, so it
     * only ever holds the latest animation.
     */
    public void shakeView(View v, float x, float y) {
        animatorSet = new AnimatorSet();
        ObjectAnimator g1 = ObjectAnimator.ofFloat(v, "translationX", 0.0f, x, 0.0f).setDuration(800);
        ObjectAnimator g3 = ObjectAnimator.ofFloat(v, "translationY", 0.0f, y, 0.0f).setDuration(800);
        animatorSet.playTogether(g1, g3);
        animatorSet.start();
    }

    /**
     * One-way move with no return leg, so a correct candidate stays offset over its slot.
     */
    public void moveView(View v, float x, float y) {
        animatorSet = new AnimatorSet();
        ObjectAnimator g1 = ObjectAnimator.ofFloat(v, "translationX", 0.0f, x).setDuration(400);
        ObjectAnimator g3 = ObjectAnimator.ofFloat(v, "translationY", 0.0f, y).setDuration(400);
        animatorSet.playTogether(g1, g3);
        animatorSet.start();
    }

    /**
     * Seven colours; onResult gives each candidate one, picked by an index from
     * RandomUtil.sampleInts(0, 7, n).
     */
    public int colors[] = {Color.rgb(81, 166, 248), Color.rgb(112, 190, 65), Color.rgb(244, 210, 40), Color.rgb(242, 143, 25), Color.rgb(161, 132, 94), Color.rgb(235, 93, 87), Color.rgb(126, 128, 252),};

    /**
     * Reads the keys written by newInstance. A null bundle leaves answers and splitWords
     * untouched, and an empty split_words string leaves splitWords null.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        answers = bundle.getString("word_info");
        String splitWordsJsonString = bundle.getString("split_words");
        if (StringUtils.isNotEmpty(splitWordsJsonString)) {
            // SpellStringArrayTypeToken supplies the String[] target type that Gson needs.
            splitWords = GsonU.convert(splitWordsJsonString, new SpellStringArrayTypeToken(this).getType());
        }
    }

    /**
     * The word's definition after ChineseTextUtil.extractNamePrefix; slot positions and
     * findWordIds both index into this string.
     */
    public String cleanWord;

    @Inject
    public WordCallback wordCallback;

    /**
     * Empties both rows and the slot list, then requests a tip for the cleaned word; the rows are
     * rebuilt later in onResult.
     */
    private void setupWordLayout() {
        String word = this.word.getDefinition();
        if (charPositions == null) {
            charPositions = new ArrayList<>();
        } else {
            charPositions.clear();
        }
        llSplit.removeAllViews();
        llOriginalWord.removeAllViews();
        tvOriginalWord.setText("");

        cleanWord = ChineseTextUtil.extractNamePrefix(word);

        wordCallback.showWordTip(cleanWord);
    }

    @Override
    public void initView() {
        // word is null when answers is missing or cannot be parsed, and then no image is loaded
        // and no tip is requested.
        word = GsonU.convert(answers, WordBean.class);
        if (word == null) {
            return;
        }
        String wordImageFilePath = AppCache.getSaveFilePath(word.getImage());
        bitmap = ImageUtils.loadSampledFile(wordImageFilePath);
        ivFrgSpell.setImageBitmap(bitmap);
        imageReady = true;

        //开始设置布局
        setupWordLayout();
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        if (visibleToUser && !imageReady) {
        }
    }

    @Override
    public void setListener() {
        // Returning true consumes every touch that reaches the container itself, so it goes no
        // further; clicks on child views are dispatched to the children first.
        llFrgSpell.setOnTouchListener((v, event) -> true);
    }

    @Override
    public int setView() {
        return R.layout.frg_spell;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // The Dagger component is given this fragment through WordModule, and inject fills
        // wordCallback, which stays null until this runs.
        RemoteLearningWordSpellComponentImpl.builder().dependencies(appComponent)
                .module(new WordModule(this))
                .build().inject(this);
    }

    /**
     * Both strings are stored as passed; splitWords may be null or empty, and getArgs handles
     * that.
     */
    public static RemoteLearningWordActivitySpellFragment newInstance(String answers, String splitWords) {
        RemoteLearningWordActivitySpellFragment fragment = new RemoteLearningWordActivitySpellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("word_info", answers);
        bundle.putString("split_words", splitWords);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement RemoteCommandCallback.
        commandCallback = (RemoteCommandCallback) activity;
    }


    /**
     * Works in two modes. With wordIds null, each fullAnswers group gets its own slot. Otherwise
     * three characters of cleanWord are blanked and become the groups to pick.
     */
    @Override
    public void onResult(String[] fullAnswers, String specifiedAnswer, int[] wordIds) {
        // The full answer stays hidden until showOriginalWord reveals it once every group has been
        // picked.
        tvOriginalWord.setText(specifiedAnswer);
        tvOriginalWord.setVisibility(View.INVISIBLE);
        RemoteSpellWordXListener wordLayoutListener;
        RemoteSpellWordXRecorder recorder;
        float text_size_21 = context.getResources().getDimension(R.dimen.text_size_21);
        //获取组合
        String[] wordGroups = null;

        if (wordIds == null) {
            int wordGroupsLength = fullAnswers.length;
            splitWords = new String[wordGroupsLength];
            for (int i = 0; i < wordGroupsLength; i++) {
                splitWords[i] = fullAnswers[i];
            }
            wordGroups = splitWords;

            // Slots are invisible but still take up space; the listener sees the child once it has
            // been laid out.
            for (String wordString : splitWords) {
                TextView child = new TextView(context);
                child.setText(wordString);
                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_21);
                child.setPadding(getResources().getDimensionPixelSize(R.dimen.d5), 0, getResources().getDimensionPixelSize(R.dimen.d5), 0);
                child.setTextColor(Color.BLACK);
                child.setVisibility(View.INVISIBLE);
                llOriginalWord.addView(child);
                wordLayoutListener = new RemoteSpellWordXListener(this, child);
                child.getViewTreeObserver().addOnGlobalLayoutListener(wordLayoutListener);
            }
        } else {
            if (splitWords == null) {
                int wordGroupsLength = fullAnswers.length;
                splitWords = new String[wordGroupsLength];
                for (int i = 0; i < wordGroupsLength; i++) {
                    splitWords[i] = fullAnswers[i];
                }
            }
            wordGroups = splitWords;
            if (splitWords != null) {
                // Returns indexes into cleanWord; an empty result leaves both rows empty.
                int tempWordIds[] = wordCallback.findWordIds(cleanWord, wordGroups);
                if (tempWordIds.length == 0) {
                    return;
                }
                String[] tempGroups = new String[3];
                try {
                    // Needs at least three ids, and specifiedAnswer must be longer than the third
                    // one, e.g. ids {0,3,5} need a length of 6 or more. An exception here is only
                    // reported, and the method carries on.
                    int lengthRequired = tempWordIds[2] + 1;
                    if (specifiedAnswer.length() < lengthRequired) {
                        return; //避免崩溃
                    }
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }

                // The first group is the first character of specifiedAnswer; the other two come
                // from ids 1 and 2.
                tempGroups[0] = specifiedAnswer.substring(0, 1);

                tempGroups[1] = specifiedAnswer.substring(tempWordIds[1], tempWordIds[1] + 1);
                tempGroups[2] = specifiedAnswer.substring(tempWordIds[2], tempWordIds[2] + 1);

                List<Integer> idList = new ArrayList<>();
                for (int i : tempWordIds) {
                    idList.add(i);
                }
                Collections.shuffle(idList);

                wordIds = new int[]{idList.get(0), idList.get(1), idList.get(2)};
                wordGroups = tempGroups;
            }

            // One TextView per character. Example: cleanWord "apple" with ids {0,2,4} gives hidden
            // placeholders for a, p and e, each with a recorder, and visible p and l.
            for (int i = 0; i < cleanWord.length(); i++) {
                String wordStr = String.valueOf(cleanWord.charAt(i));
                if (i == wordIds[0] || i == wordIds[1] || i == wordIds[2]) {
                    TextView child = new TextView(context);
                    child.setText(wordStr);
                    child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_21);
                    child.setPadding(getResources().getDimensionPixelSize(R.dimen.d5), 0, getResources().getDimensionPixelSize(R.dimen.d5), 0);
                    child.setTextColor(Color.BLACK);
                    child.setVisibility(View.INVISIBLE);
                    llOriginalWord.addView(child);
                    recorder = new RemoteSpellWordXRecorder(this, child);
                    child.getViewTreeObserver().addOnGlobalLayoutListener(recorder);
                    //记录每个空白块的坐标
                } else {
                    TextView child = new TextView(context);
                    child.setText(wordStr);
                    child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_21);
                    child.setPadding(getResources().getDimensionPixelSize(R.dimen.d5), 0, getResources().getDimensionPixelSize(R.dimen.d5), 0);
                    child.setTextColor(Color.BLACK);
                    llOriginalWord.addView(child);
                }
            }

            tvHint.setVisibility(View.INVISIBLE);
        }

        // Copied before the shuffle below, so remainingWords keeps the answer order.
        if (remainingWords == null) {
            remainingWords = new ArrayList<>();
            Collections.addAll(remainingWords, wordGroups);
        } else {
            remainingWords.clear();
            Collections.addAll(remainingWords, wordGroups);
        }

        // Arrays.asList is backed by wordGroups, so the shuffle reorders that array in place, and
        // splitWords too when both are the same array.
        List<String> wordsList = Arrays.asList(wordGroups);
        Collections.shuffle(wordsList);

        int indexes[] = RandomUtil.sampleInts(0, 7, wordsList.size());

        for (int i = 0; i < wordsList.size(); i++) {
            String wordString = wordsList.get(i);
            TextView child = new TextView(context);
            child.setText(wordString);
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_21);
            // The colour set a few lines below replaces this one.
            child.setTextColor(getResources().getColor(R.color.black_222));
            child.setPadding(getResources().getDimensionPixelSize(R.dimen.d5), 0, getResources().getDimensionPixelSize(R.dimen.d5), 0);
            child.setGravity(Gravity.CENTER);
            child.setTextColor(colors[indexes[i]]);
            child.setOnClickListener(v -> {
                //选对则移动到空位，选错则晃动
                String selectedWord = child.getText().toString();

                tvHint.setVisibility(View.INVISIBLE);
                // Only the current head counts; a candidate whose text equals the head is
                // accepted, whichever button it is.
                if (StringUtils.equals(selectedWord, remainingWords.get(0))) {
                    child.setEnabled(false);
                    // Offsets from the candidate's current position to the next slot's x and to
                    // the slot row's y.
                    moveView(child, charPositions.get(0) - child.getX(), llOriginalWord.getY() - child.getY());
                    // Both lists are popped together so index 0 always refers to the same slot and
                    // group.
                    charPositions.remove(0);
                    remainingWords.remove(0);
                    if (ListU.isEmpty(remainingWords)) {
                        showOriginalWord();
                    }
                } else {
                    // A wrong pick moves toward the slot and back.
                    shakeView(child, charPositions.get(0) - child.getX(), llOriginalWord.getY() - child.getY());
                }

                // Every tap is reported, right or wrong, with the tapped text.
                sendSelectWord(selectedWord);
                Logger.logInfo("wordsList =" + remainingWords.size());
                // After the last correct pick, an extra message with an empty parameter marks the
                // round's end and uses up another candidate index.
                if (ListU.isEmpty(remainingWords)) {//单词拼写本轮结束，再次发送消息
                    Logger.logSeparator();
                    sendSelectWord("");
                }
            });
            llSplit.addView(child);
        }
        // The guide targets the first candidate, and only once per fragment instance.
        if (llSplit.getChildAt(0) != null) {
            if (!guideShown) {
                showGuideWithClick(llSplit.getChildAt(0), getString(R.string.tourguide_spell_word), "tourguideonline_spell_word", false);
                guideShown = true;
            }
        }

    }

    /**
     * 页面切换时重置拼写状态
     */
    @Subscribe
    public void pageChangeEvent(LearningModelPageChangeEvent learningModelPageChangeEvent) {
        // The count is reset first, so the next message carries candidate index 0.
        resetClickCount();
        resetWordView();
    }

    /**
     * Builds the answer/selectCandidate/selectWord message. Page and index values come from static
     * methods of RemoteCourseActivity, and the candidate index goes up once per call.
     */
    private void sendSelectWord(String parameter) {
        RemoteActionMsg remoteActionMsg = new RemoteActionMsg();
        remoteActionMsg.setType("answer");
        remoteActionMsg.setSubType("selectCandidate");
        remoteActionMsg.setCommand("selectWord");
        remoteActionMsg.setParameter(parameter);
        remoteActionMsg.setCandidateIndex(String.valueOf(nextCandidateIndex()));

        remoteActionMsg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        remoteActionMsg.setIndex(RemoteCourseActivity.trackAbortCourse());
        Logger.logInfo("remoteActionMsg =" + remoteActionMsg);
        commandCallback.onRemoteCommand(remoteActionMsg);
    }


    /**
     * Clears the rows and requests a new tip, then shows the slot and candidate rows again with
     * the full answer hidden.
     */
    private void resetWordView() {
        setupWordLayout();
        tvOriginalWord.setVisibility(View.INVISIBLE);
        llOriginalWord.setVisibility(View.VISIBLE);
        llSplit.setVisibility(View.VISIBLE);
        charPositions.clear();
    }

    /**
     * Hides both rows and shows the full answer, which onResult had filled in but kept invisible.
     */
    private void showOriginalWord() {
        llOriginalWord.setVisibility(View.GONE);
        llSplit.setVisibility(View.GONE);
        charPositions.clear();
        tvOriginalWord.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the count before it was incremented: 0 for the first call, then 1, and so on.
     */
    private int nextCandidateIndex() {
        clickCount++;
        return clickCount - 1;
    }

    private void resetClickCount() {
        clickCount = 0;
    }
}
