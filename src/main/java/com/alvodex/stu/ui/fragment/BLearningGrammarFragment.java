/*
 * Runs a scripted grammar lesson for one word and shows a side screen that compares related words.
 * The word and the course arrive as JSON arguments and are parsed in getArgs. initView then sets
 * up the views and, if the page is visible, starts the script through onPageVisible.
 * runInteraction walks course.getInteraction() by interactionIndex. A step plays explanation
 * audio, swaps to the explanation panel, or hosts a spelling, reading or reciting child fragment
 * in container; each completion callback advances the index and calls runInteraction again, and a
 * refresh event is posted once the list is used up. A WordComparePresenter answers through the
 * WordContrastView callbacks, which fill sentences, audioKey and contrastMap for the sentence area
 * and the contrast tabs.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionQuestion;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.WordBean;
import com.alvodex.stu.model.WordContrastList;
import com.alvodex.stu.model.WordPopup;
import com.alvodex.stu.ui.activity.BLearningWordTestOfflineReadingActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadFragment;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.model.Sentence;
import app.model.Word2;

import app.ui.contract.WordContrastView;
import app.ui.listener.GrammarFragmentRunnable;
import app.ui.listener.GrammarDoneCallbackListener;
import app.callbacks.WordCompareContract;
import app.presenter2.WordComparePresenter;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.ListViewUtil;
import app.util.FontLoader;
import app.util.FirstTimeFlag;
import app.util.ChineseTextUtil;
import app.util.ViewAnimations;
import app.util.BitmapUtils2;
import app.util.StaticResources;
import app.audio.DoneCallback;
import app.di.component.AppComponent;
import app.event.TaskRecord;
import app.animation.Animator2;
import app.animation.AnimationType;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Views are bound by ButterKnife through the annotated fields. Implementing WordContrastView lets
 * the presenter created in initView report sentences, contrast status and contrast lists back to
 * this fragment.
 */
public class BLearningGrammarFragment extends BaseCourseFragment implements WordContrastView {
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.tv_word_cotrast_title)
    public TextView tvWordCotrastTitle;
    @BindView(R.id.sv_frg_word)
    public ScrollView svFrgWord;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.tv_sentence)
    public TextView tvSentence;
    @BindView(R.id.rl_tv_sentence)
    public RelativeLayout rlTvSentence;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.rl_word)
    public RelativeLayout rlWord;
    @BindView(R.id.fl_word_contrast)
    public FrameLayout flWordContrast;
    @BindView(R.id.inc_sv)
    public ScrollView incSv;
    @BindView(R.id.inc_tv)
    public TextView incTv;
    @BindView(R.id.ib_word)
    public ImageButton ibWord;
    @BindView(R.id.ib_forward)
    public ImageButton ibForward;
    @BindView(R.id.ib_contrast)
    public ImageButton ibContrast;
    @BindView(R.id.ib_activity)
    public ImageButton ibActivity;
    @BindView(R.id.rg_word_contrast)
    public RadioGroup rgWordContrast;
    @BindView(R.id.ib_test)
    public ImageButton ibTest;
    @BindView(R.id.fl_aty_word_contrast)
    public FrameLayout flAtyWordContrast;
    @BindView(R.id.dragBlackboard)
    public DragFloatingBlackBoard blackBoard;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.tv_aty_word_contrast_back)
    public TextView tvAtyWordContrastBack;
    @BindView(R.id.ib_backward)
    public ImageButton ibBackward;
    @BindView(R.id.ib_wordContranst_popup)
    public ImageButton ibWordContrantsPopup;
    @BindView(R.id.ib_popup)
    public ImageButton ibPopup;
    /**
     * Parsed in getArgs from the argument stored under key "100". It stays null when that argument
     * is missing or empty.
     */
    public WordBean word;
    /**
     * Created in initView and filled one entry at a time by showContrastCallback.
     * loadIntegrationConfig reads and clears it, so it must not run before initView.
     */
    public List<Sentence> sentences;
    /**
     * Set in initView. onPageVisible does nothing until it is true, so the script cannot start
     * before the views and presenter exist.
     */
    public boolean initialized;
    public int sentenceIndex = 0;
    public BLearningWordTestOfflineReadingActivity parentActivity;
    public List<WordPopup> popups;
    public boolean contrastViewEnabled = false;
    public View contrastView = null;
    /**
     * The four slots below hold the views of the current contrast layout, and a slot's index
     * matches the item's position in contrastItems. The arrays are not cleared between layouts, so
     * slots past the current item count still hold views from an earlier inflation.
     */
    public SimpleDraweeView[] itemImages = new SimpleDraweeView[4];
    public final TextView[] itemWords = new TextView[4];
    public final TextView[] itemSentences = new TextView[4];
    public SimpleDraweeView[] itemReflects = new SimpleDraweeView[4];
    /**
     * Stored by showContrastStatus only when contrast words exist. It is passed to
     * presenter.showSpellHint when the contrast screen opens.
     */
    public String audioKey;
    // 存放标题
    public List<String> contrastTitles;
    /**
     * Maps each contrast title to its item list. showContrastList replaces it with the presenter's
     * map, which may be null.
     */
    public Map<String, WordContrastList> contrastMap;
    /**
     * Holds the items of the selected title. resolveTextColor clears and refills it. The click
     * listeners read it by index when clicked, not when they are set, so they always see the
     * current tab's items.
     */
    public List<Word2> contrastItems;
    public LayoutInflater inflater;
    public String[] audioSegments;
    public Animator2 animator;
    public CourseBean course;
    public List<InteractionQuestion> questions;
    public int pageIndex;
    public boolean pending;
    public int stepCount;
    /**
     * The inner JSON string taken from the CourseJson wrapper; course is parsed from it.
     */
    public String testJsonStr;
    public ArrayAdapter<String> titleAdapter;
    public int selectedIndex;
    /**
     * Position of the next step in course.getInteraction(). onPageVisible resets it to 0, and each
     * finished step advances it.
     */
    public int interactionIndex;
    public WordComparePresenter presenter;

    public BLearningGrammarFragment() {
    }

    /**
     * Post-increment: when the index is 2, this returns 2 and leaves 3. It is static so helper
     * objects holding the fragment can claim a step.
     */
    public static int takeInteractionIndex(BLearningGrammarFragment bLearningGrammarFragment) {
        return bLearningGrammarFragment.interactionIndex++;
    }

    /**
     * Static entry point that resumes the script at the current interactionIndex.
     */
    public static void continueInteractions(BLearningGrammarFragment bLearningGrammarFragment) {
        bLearningGrammarFragment.runInteraction();
    }

    /**
     * The word JSON is stored under key "100" and the course under "courseJson". getArgs reads
     * both back with the same keys.
     */
    public static BLearningGrammarFragment newInstance(String courseJson, String word) {
        BLearningGrammarFragment bLearningGrammarFragment = new BLearningGrammarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("100", word);
        bundle.putString("courseJson", courseJson);
        bLearningGrammarFragment.setArguments(bundle);
        return bLearningGrammarFragment;
    }

    /**
     * Does nothing unless the views and word are present. It shows the first question, then resets
     * the sentence area through loadIntegrationConfig.
     */
    private void showWordView() {
        if (incSv != null && ibWord != null && ibContrast != null && word != null) {
            setupQuestionText();
            ibActivity.setVisibility(View.GONE);
            ibWord.setVisibility(StringUtils.isEmpty(this.word.getEnglish()) ? View.GONE : View.GONE);
            ibContrast.setVisibility(View.GONE);
            loadIntegrationConfig();
        }
    }

    private void setupPopupButton() {
        wordPopups = course.getPopup();
        ibPopup.setVisibility(ListU.notEmpty(wordPopups) ? View.GONE : View.GONE);
    }

    /**
     * Hides the question area and pulses the word button. It reports the word through
     * onWordSelected and fades the bottom view in. The test button is hidden when the course has a
     * question list; otherwise only its icon is set here.
     */
    private void setupWordView() {
        if (incSv != null && ibWord != null && ibContrast != null) {
            incSv.setVisibility(View.GONE);
            ibWord.setVisibility(View.GONE);
            ViewAnimations.pulseSmall(ibWord);
            onWordSelected(this.word.getWord(), this.word.getDefinition(), this.word.getEnglish(), this.word.getChinese());
            showBottomView();
            ibContrast.setVisibility(StringUtils.isNotEmpty(audioKey) ? View.GONE : View.GONE);
            if (ListU.notEmpty(course.getQuestion_list())) {
                ibTest.setVisibility(View.GONE);
            } else {
                ibTest.setImageResource(R.drawable.icon_test);
            }
            ibActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first question's text is shown. An empty list hides the whole scroll view.
     */
    private void setupQuestionText() {
        List<Questions> questions = course.getQuestions();
        if (ListU.notEmpty(questions)) {
            incSv.setVisibility(View.VISIBLE);
            incTv.setText(questions.get(0).getQuestion());
        } else {
            incSv.setVisibility(View.GONE);
        }
    }

    private void requestDefinitionAudio() {
        String namePrefix = ChineseTextUtil.extractNamePrefix(word.getDefinition());
        presenter.showSpellTip(namePrefix);
    }

    /**
     * Each synchronous skip calls this method again, so every skipped action adds one stack frame
     * until a step waits for a callback. Example with [voice_explain with audio, unknown action,
     * training_end]: index 0 plays audio and waits, its callback moves to 1, which is skipped,
     * then 2 hides container, and index 3 equals the size, so postRefreshEvent runs.
     */
    private void runInteraction() {
        if (course != null && ListU.notEmpty(course.getInteraction())) {
            if (interactionIndex < course.getInteraction().size()) {
                final Interaction interaction = course.getInteraction().get(interactionIndex);
                Logger.logInfo("-------" + interaction.toString());
                // Text, when present, is shown on the floating blackboard while the audio plays.
                // The callback hides it again before moving on. A step without audio is skipped at
                // once, even if it has text.
                if (StringUtils.equals(interaction.getAction(), "script_voice_explain")) {
                    if (StringUtils.isNotEmpty(interaction.getAudio())) {
                        if (StringUtils.isNotEmpty(interaction.getText())) {
                            blackBoard.setVisibility(View.VISIBLE);
                            blackBoard.setText(interaction.getText());
                        } else {
                            blackBoard.setVisibility(View.GONE);
                        }
                        playAudioWithCallback(interaction.getAudio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            interactionIndex++;
                            runInteraction();
                        });
                    } else {
                        interactionIndex++;
                        runInteraction();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_grammar_sentence_play")) {
                    // The index is advanced before onTapAction. Whatever resumes after the word
                    // audio then starts at the next step instead of replaying this one.
                    interactionIndex++;
                    onTapAction();
                } else if (StringUtils.equals(interaction.getAction(), "script_grammar_explanation_show")) {

                    // This branch never advances the index itself; progress depends on the
                    // runnable posted 500 ms later. When the sentence panel is not visible, or
                    // tvWord holds no explanation text, the script stays on this step.
                    if (rlTvSentence.getVisibility() == View.VISIBLE) {
                        if (StringUtils.isEmpty(tvWord.getText().toString())) {
                            return;
                        }
                        rlTvSentence.setVisibility(View.GONE);
                        svFrgWord.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new GrammarFragmentRunnable(this), 500L);
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_grammar_training_sentence_spell")) {
                    // Each child step replaces whatever fragment was in container.
                    // commitAllowingStateLoss keeps the commit from throwing if the host state was
                    // already saved.
                    container.setVisibility(View.VISIBLE);
                    BLearningPicDialogActivitySpellFragment bLearningPicDialogActivitySpellFragment = BLearningPicDialogActivitySpellFragment.newInstance(GsonU.string(word.getEnglishSegments()), true);
                    bLearningPicDialogActivitySpellFragment.setCompleteListener(() -> {
                        interactionIndex++;
                        runInteraction();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, bLearningPicDialogActivitySpellFragment).commitAllowingStateLoss();
                } else if (StringUtils.equals(interaction.getAction(), "script_grammar_training_sentence_read")) {
                    // The read and recite steps use the same child fragment and differ only in the
                    // third argument, false for reading and true for reciting.
                    container.setVisibility(View.VISIBLE);
                    LearnWordsExpressionsReadFragment learnWordsGrammerFragment = LearnWordsExpressionsReadFragment.newInstance(cachedTitle, GsonU.string(word), false, true);
                    learnWordsGrammerFragment.setCompleteCallback(() -> {
                        interactionIndex++;
                        runInteraction();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, learnWordsGrammerFragment).commitAllowingStateLoss();
                } else if (StringUtils.equals(interaction.getAction(), "script_grammar_training_sentence_recite")) {
                    container.setVisibility(View.VISIBLE);
                    LearnWordsExpressionsReadFragment learnWordsGrammerFragment = LearnWordsExpressionsReadFragment.newInstance(cachedTitle, GsonU.string(word), true, true);
                    learnWordsGrammerFragment.setCompleteCallback(() -> {
                        interactionIndex++;
                        runInteraction();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, learnWordsGrammerFragment).commitAllowingStateLoss();
                } else if (StringUtils.equals(interaction.getAction(), "script_grammar_training_end")) {
                    // Closes the child area that the training steps opened, then continues.
                    container.setVisibility(View.GONE);
                    interactionIndex++;
                    runInteraction();
                } else {
                    interactionIndex++;
                    runInteraction();
                }
            } else {
                // Reached when every interaction has run. The branch below covers a missing course
                // or an empty list.
                this.postRefreshEvent();
            }
        } else {
            this.postRefreshEvent();
        }

    }

    /**
     * Hands a new TaskRecord to the inherited postAudio. It is called when the contrast screen
     * opens and on every tab click.
     */
    private void showProgress() {
        TaskRecord taskRecord = new TaskRecord();
        postAudio(taskRecord);
    }

    /**
     * Rebuilds the contrast panel for the title at whichItem. contrastMap must hold that title,
     * since its list is read without a null check. The previously inflated panel is removed first
     * so panels do not stack in flAtyWordContrast.
     */
    public void resolveTextColor(int whichItem) {
        if (contrastView != null) {
            flAtyWordContrast.removeView(contrastView);
        }

        WordContrastList wordContrastList = contrastMap.get(contrastTitles.get(whichItem));
        popups = wordContrastList.getPopup();
        ibWordContrantsPopup.setVisibility(ListU.notEmpty(popups) ? View.GONE : View.GONE);
        String wordTitle = wordContrastList.getTitle();
        contrastItems.clear();
        contrastItems.addAll(wordContrastList.getList());
        int listSize = contrastItems.size();

        // Two items use the two-item layout and three use the three-item one. Any other count uses
        // the four-item layout: a single item binds there, and bindContrastItem leaves slots 1 to
        // 3 unfilled.
        if (listSize == 2) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_two, null);
        } else if (listSize == 3) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_three, null);
            bindThirdItem(listSize);
        } else {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_four, null);
            bindThirdItem(listSize);
            reportReadCount(listSize);
        }

        // The slot arrays must be filled before the loop below, because the listeners are attached
        // to the views stored in them.
        bindFirstTwoItems(listSize);
        flAtyWordContrast.addView(contrastView);
        for (int i = 0; i < listSize; i++) {
            final int index = i;
            itemImages[i].setOnClickListener(v -> {
                String wordText = contrastItems.get(index).getWord();
                String wordDefinition = contrastItems.get(index).getEnglish();
                onWordSelected(wordText, contrastItems.get(index).getDefinition(), wordDefinition, contrastItems.get(index).getChinese());
                ViewAnimations.fadeScaleOut(itemImages[index]);
                ViewAnimations.fadeScaleOut(itemReflects[index]);
                // A tap on the image plays the sentence voice while the definition text is hidden,
                // and the word voice once it is showing.
                playAudioWithCallback(itemSentences[index].getVisibility() == View.GONE ? contrastItems.get(index).getSentenceVoice() : contrastItems.get(index).getWordVoice(), (DoneCallback) null);
            });

            itemWords[index].setOnClickListener(v -> {
                String wordText = contrastItems.get(index).getWord();
                String wordDefinition = contrastItems.get(index).getEnglish();
                onWordSelected(wordText, contrastItems.get(index).getDefinition(), wordDefinition, contrastItems.get(index).getChinese());
                toggleToSentence(index);
            });

            // Tapping the definition text flips the slot back to the word, pairing with
            // toggleToSentence on the word tap.
            itemSentences[i].setOnClickListener(v -> toggleToWord(index));

            itemSentences[i].setTypeface(FontLoader.getArialFont());
        }

        // An empty title uses INVISIBLE rather than GONE, so the title keeps its space and the
        // layout does not shift between tabs.
        if (StringUtils.isNotEmpty(wordTitle)) {
            tvWordCotrastTitle.setVisibility(View.VISIBLE);
            tvWordCotrastTitle.setText(" • " + wordTitle);
        } else {
            tvWordCotrastTitle.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Binds the fourth slot. It finds views by id in contrastView, so it is valid only after the
     * four-item layout is inflated.
     */
    public void reportReadCount(int listSize) {
        itemImages[3] = contrastView.findViewById(R.id.iv_word_contrast_item_four);
        itemWords[3] = contrastView.findViewById(R.id.tv_word_contrast_item_four);
        itemReflects[3] = contrastView.findViewById(R.id.iv_relect_four);
        itemSentences[3] = contrastView.findViewById(R.id.tv__word_contrast_item_sentence_four);
        bindContrastItem(listSize, 3);
    }

    public void bindFirstTwoItems(int listSize) {
        itemImages[0] = contrastView.findViewById(R.id.iv_word_contrast_item_one);
        itemWords[0] = contrastView.findViewById(R.id.tv_word_contrast_item_one);
        itemImages[1] = contrastView.findViewById(R.id.iv_word_contrast_item_two);
        itemWords[1] = contrastView.findViewById(R.id.tv_word_contrast_item_two);
        itemSentences[0] = contrastView.findViewById(R.id.tv__word_contrast_item_sentence_one);
        itemSentences[1] = contrastView.findViewById(R.id.tv__word_contrast_item_sentence_two);
        itemReflects[0] = contrastView.findViewById(R.id.iv_relect_one);
        itemReflects[1] = contrastView.findViewById(R.id.iv_relect_two);
        bindContrastItem(listSize, 0);
        bindContrastItem(listSize, 1);
    }

    /**
     * The scrolling movement method lets the third word's text scroll when it is longer than its
     * box.
     */
    public void bindThirdItem(int listSize) {
        itemImages[2] = contrastView.findViewById(R.id.iv_word_contrast_item_three);
        itemWords[2] = contrastView.findViewById(R.id.tv_word_contrast_item_three);
        itemSentences[2] = contrastView.findViewById(R.id.tv__word_contrast_item_sentence_three);
        itemReflects[2] = contrastView.findViewById(R.id.iv_relect_three);
        itemWords[2].setMovementMethod(new ScrollingMovementMethod());
        bindContrastItem(listSize, 2);
    }

    /**
     * Acts only when the definition is showing, so repeated taps are no-ops. toggleToSentence
     * below mirrors this check.
     */
    public void toggleToWord(int index) {
        if (itemSentences[index].getVisibility() == View.VISIBLE) {
            itemSentences[index].setVisibility(View.GONE);
            itemWords[index].setVisibility(View.VISIBLE);
        }
    }

    public void toggleToSentence(int index) {
        if (itemWords[index].getVisibility() == View.VISIBLE) {
            itemWords[index].setVisibility(View.GONE);
            itemSentences[index].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when the views are not bound. Otherwise it shakes the sentence for 500 ms
     * while the word voice plays, and GrammarDoneCallbackListener handles the end of the audio.
     */
    @Override
    public void onTapAction() {
        if (rlWord == null) {
            return;
        }
        animator = AnimationType.ShakeUpAndDown.getAnimator();
        animator.setDuration(500L);
        animator.animate(tvSentence);
        playAudioWithCallback(word.getVoice(), new GrammarDoneCallbackListener(this));
    }

    /**
     * Each time the initialized page becomes visible, the script restarts from step 0.
     */
    @Override
    public void onPageVisible() {
        if (!visibleToUser || !initialized) return;
        interactionIndex = 0;
        runInteraction();
    }

    /**
     * Leaves the contrast panel if it is open, returns to the word panel, and resets the sentence
     * area.
     */
    public void defaultTextColor() {
        if (flWordContrast.getVisibility() == View.VISIBLE) {
            flWordContrast.setVisibility(View.GONE);
            rlWord.setVisibility(View.VISIBLE);
        }
        showWordView();
    }

    /**
     * Index 0 is shown only when sentences holds an entry; before the first fetch the current text
     * stays. After the clear the list is always empty, so sentences are always requested again and
     * arrive through showContrastCallback.
     */
    public void loadIntegrationConfig() {
        sentenceIndex = 0;
        if (ListU.notEmpty(sentences)) {
            tvSentence.setText(sentences.get(sentenceIndex).getSentence());
        }
        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX rather than as
        // sp.
        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_39));
        sentences.clear();
        if (ListU.isEmpty(sentences)) {
            presenter.showSpell(word.getEnglish(), word.getSentenceVoice());
        }
        // Ends with the sentence panel visible and the explanation hidden. The
        // script_grammar_explanation_show step checks for exactly this state before swapping
        // panels.
        this.ibForward.setVisibility(View.GONE);

        ViewAnimations.fadeSlideDown(rlBottomView);
        rlBottomView.setVisibility(View.GONE);
        svFrgWord.setVisibility(View.GONE);
        rlTvSentence.setVisibility(View.VISIBLE);
    }

    //加载
    public void loadSpeechResultStandard() {
        // The titles are copied, so the loop works on a fixed snapshot even if contrastTitles
        // changes during clicks.
        List<String> tempTitleList = new ArrayList<>();
        tempTitleList.addAll(contrastTitles);
        int count = tempTitleList.size();
        if (rgWordContrast != null) {
            rgWordContrast.removeAllViews();
        }
        RadioButton[] buttons = new RadioButton[count];
        for (int i = 0; i < count; i++) {
            buttons[i] = new RadioButton(activity);
            buttons[i].setText(tempTitleList.get(i));
            buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_13));
            // Titles get left, middle or right backgrounds by position. With three titles that is
            // left, middle, right; with two it is left, right.
            if (i == 0) {
                buttons[i].setBackgroundResource(R.drawable.selector_white_left_style);
            } else if (i == count - 1) {
                buttons[i].setBackgroundResource(R.drawable.selector_white_right_style);
            } else {
                buttons[i].setBackgroundResource(R.drawable.selector_white_middle_style);
            }

            buttons[i].setTextAppearance(activity, R.style.tv_word_contrast_infokey_selection_style);
            buttons[i].setButtonDrawable(android.R.color.transparent);
            rgWordContrast.addView(buttons[i]);
            final int index = i;
            // A tab click posts progress, rebuilds the panel for that title, then records it as
            // selected.
            buttons[i].setOnClickListener(v -> {
                showProgress();
                resolveTextColor(index);
                selectedIndex = index;
            });
        }
        // A single title needs no switching, so the group is made invisible. Its title is still
        // shown by the panel built below.
        if (count == 1) {
            if (rgWordContrast != null) {
                rgWordContrast.setVisibility(View.INVISIBLE);
            }
        } else {
            if (rgWordContrast != null) {
                rgWordContrast.setVisibility(View.VISIBLE);
            }
            buttons[0].setChecked(true);
        }

        // The first title is built immediately, so a panel is shown without waiting for a click.
        selectedIndex = 0;
        resolveTextColor(0);

    }

    /**
     * Resets all contrast state before asking the presenter for data. showContrastList clears
     * contrastTitles, so these lists must exist before any reply arrives. The adapter is given
     * contrastTitles itself, so it reflects later changes to that list.
     */
    public void recordMacReadUsage() {
        contrastMap = new HashMap<>();
        contrastItems = new ArrayList<>();
        contrastTitles = new ArrayList<>();
        inflater = LayoutInflater.from(activity);

        titleAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, contrastTitles);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presenter.showSpellHint(audioKey);
    }

    /**
     * Indexes past the item count are skipped, which lets layouts call this for slots the list
     * does not fill. The image is decoded at half size from the saved file, and a bundled drawable
     * replaces it when decoding gives null.
     */
    public void bindContrastItem(int listSize, int index) {
        if (index >= contrastItems.size()) {
            return;
        }
        String imageName = contrastItems.get(index).getImage();
        Uri fileUri = StaticResources.getSavePathUri(imageName);
        Bitmap bitmap = BitmapUtils2.decodeFileHalfSize(StaticResources.getSaveFilePath(imageName));
        if (bitmap == null) {
            bitmap = BitmapUtils2.loadRawResource(activity, R.drawable.ic_login_alvodex);
        }

        itemWords[index].setText(CourseHelper.fromHtml(contrastItems.get(index).getEnglish()));
        String phonetic = contrastItems.get(index).getPhonetic();
        // The phonetic, when present, goes on its own line under the definition. A definition D
        // with phonetic P becomes "D\nP".
        itemSentences[index].setText(CourseHelper.fromHtml(StringUtils.isEmpty(phonetic) ? contrastItems.get(index).getDefinition() : contrastItems.get(index).getDefinition() + "\n" + phonetic));
        bindItemImage(fileUri, index, listSize, bitmap);

        // Once bindItemImage has used it for sizing and the reflection, the decoded bitmap is
        // recycled to release its pixel memory. Any exception here goes to CrashReporter.
        if (bitmap != null) {
            try {
                if (bitmap.isRecycled() == false) {
                    bitmap.recycle();
                    System.gc();
                }
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
    }

    public void onCourseReset() {
    }

    public void showBottomView() {
        ViewAnimations.fadeRiseInLong(rlBottomView);
        rlBottomView.setVisibility(View.VISIBLE);
    }

    @Override
    public int setView() {
        return R.layout.frg_grammar;
    }

    /**
     * The course is parsed in two steps: first the CourseJson wrapper, then the JSON string it
     * carries into a CourseBean. Empty strings leave word or course null.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String wordJson = bundle.getString("100");
        String courseJson = bundle.getString("courseJson");
        if (StringUtils.isNotEmpty(wordJson))
            word = GsonU.convert(wordJson, WordBean.class);
        if (StringUtils.isNotEmpty(courseJson)) {
            CourseJson cj = GsonU.convert(courseJson, CourseJson.class);
            testJsonStr = cj.getTestJsonStr();
            course = GsonU.convert(testJsonStr, CourseBean.class);
        }
    }

    /**
     * Swaps the word panel for the contrast panel. The first-time flag key includes the student
     * id, so each student has a separate flag.
     */
    public void showWordContrast() {
        flWordContrast.setVisibility(View.VISIBLE);
        rlWord.setVisibility(View.GONE);
        contrastViewEnabled = buildDiffBeans("contrast_view" + StudentApplication.getStudentId());
        showProgress();
        recordMacReadUsage();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    /**
     * initialized, sentences, popups and presenter are set before any call that could reach the
     * script or the presenter callbacks. tvWord gets the explanation here, and the explanation
     * step later checks that text.
     */
    @Override
    public void initView() {
        initialized = true;
        selectedIndex = 0;
        sentences = new ArrayList<>();
        popups = new ArrayList<>();
        presenter = new WordComparePresenter(this);
        tvSentence.setTypeface(FontLoader.getArialFont());
        String mainSpeech = word.getEnglish();
        tvSentence.setText(mainSpeech);
        tvWord.setText(this.word.getExplanation());
        svFrgWord.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(word.getImage())) {
            ivBg.setImageURI(FrescoFactory.file(StaticResources.getSaveFilePath(word.getImage())));
        }
        ibActivity.setVisibility(View.GONE);
        ibTest.setVisibility(View.GONE);
        setupWordView();
        onPageVisible();
        setupPopupButton();
    }

    @Override
    public void setListener() {
    }


    /**
     * Empty here. Callers pass word, definition, English text and Chinese text in that order.
     */
    public void onWordSelected(final String word, String definition,
                               String english, String chinese) {
    }

    public boolean buildDiffBeans(String key) {
        return FirstTimeFlag.consumeFlag(context, key);
    }

    /**
     * Appends in arrival order. loadIntegrationConfig shows index 0 of this list.
     */
    @Override
    public void showContrastCallback(Sentence sentence) {
        sentences.add(sentence);
    }

    /**
     * A false status leaves any earlier audioKey in place.
     */
    @Override
    public void showContrastStatus(boolean hasWordsContrast, String speech) {
        if (hasWordsContrast) {
            this.audioKey = speech;
        }
    }

    /**
     * Titles are cleared first so a repeated reply does not duplicate tabs. A null map shows a tip
     * and leaves no titles, and no tabs are built.
     */
    @Override
    public void showContrastList(Map<String, WordContrastList> contrastMap, String[] wordsContrast) {
        contrastTitles.clear();
        this.contrastMap = contrastMap;
        if (contrastMap == null) {
            onTip(getString(R.string.no_word_contrast));
            return;
        }
        this.contrastTitles.addAll(ListViewUtil.toList(wordsContrast));
        loadSpeechResultStandard();
    }

    /**
     * bitmap must be non-null, because its size is read first. Example with a 1920x1200 screen and
     * dimens d140=140, d45=45, d20=20, d40=40: the area is 1780x1110. Four items give
     * (1110-40)/2=535 high and (1780-20)/2=880 wide, so each image is a 535 square. Three items
     * give 1070 and (1780-40)/3=580, so each is a 580 square.
     */
    public void bindItemImage(Uri uri, int index, int listSize, Bitmap bitmap) {
        int iv_padding = getResources().getDimensionPixelSize(R.dimen.d140);
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float dimenHeight = getResources().getDimensionPixelSize(R.dimen.d45);
        float dimenMargin = getResources().getDimensionPixelSize(R.dimen.d20);
        float viewWidth = screenWidth - iv_padding;
        float viewHeight = screenHeight - 2 * dimenHeight;
        float row = 1;
        float column = 2;

        if (listSize == 4) {
            row = 2;
        } else if (listSize == 3) {
            column = 3;
            dimenMargin *= 2;
        }

        // 反射层高度
        int reflectHeight = getResources().getDimensionPixelSize(R.dimen.d40);
        ViewGroup.LayoutParams params = itemImages[index].getLayoutParams();
        float zoomHeight = (viewHeight - reflectHeight) / row;
        float zoomWidth = (viewWidth - dimenMargin) / column;
        // With two items the aspect follows the bitmap. Using the numbers above, a tall image
        // (more than 10 px taller than wide) becomes 802x1070, since 1070/4*3 = 802.5 is cut to
        // int. A wide image becomes 880x660. A near-square image becomes 880x880.
        if (listSize == 2) {
            if (bitmapHeight - bitmapWidth > 10) {
                zoomWidth = zoomHeight / 4 * 3;
            } else if (bitmapWidth - bitmapHeight > 10) {
                zoomHeight = zoomWidth / 4 * 3;
            } else {
                zoomWidth = zoomWidth > zoomHeight ? zoomHeight : zoomWidth;
                zoomHeight = zoomWidth;
            }
            ViewGroup.LayoutParams tempWordParams = itemWords[index].getLayoutParams();
            tempWordParams.width = screenWidth / 3;
            itemWords[index].setLayoutParams(tempWordParams);
            itemSentences[index].getLayoutParams().width = screenWidth / 3;
            itemSentences[index].setLayoutParams(tempWordParams);
        } else {
            zoomWidth = zoomWidth > zoomHeight ? zoomHeight : zoomWidth;
            zoomHeight = zoomWidth;
        }

        params.width = (int) zoomWidth;
        params.height = (int) zoomHeight;
        itemImages[index].setLayoutParams(params);
        if (uri == null) {
            itemImages[index].setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            itemImages[index].setImageURI(uri);
        }
        bitmap = BitmapUtils2.scaleBitmap(bitmap, (int) zoomWidth, (int) zoomHeight);
        int radius = getResources().getDimensionPixelSize(R.dimen.d10);
        bitmap = BitmapUtils2.roundCorners(bitmap, (float) radius);
        // The reflection strip is as wide as the image and reflectHeight tall. It is drawn from
        // the scaled, rounded bitmap only when a file uri exists.
        setViewSize(itemReflects[index], reflectHeight, (int) zoomWidth);
        if (uri == null) {
            itemImages[index].setBackgroundColor(getResources().getColor(R.color.transparent85));
        } else {
            itemReflects[index].setImageBitmap(BitmapUtils2.createReflection(bitmap, reflectHeight));
        }
    }

    /**
     * Takes height before width, the reverse of the usual order.
     */
    public void setViewSize(ImageView view, int height, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A downward swipe longer than 150 px, faster than 2000 px/s, and drifting less than
            // 150 px sideways is swallowed. Example: y 100 to 300, vy 2500, dx 40 is swallowed;
            // the same swipe at vy 1500 goes to the base class.
            if ((e2.getY() - e1.getY() > 150) && (Math.abs(velocityY) > 2000) && (Math.abs(e1.getX() - e2.getX()) < 150)) {
                // a fast vertical swipe is swallowed here
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showWords(String[] wordsSegments) {
        // The segments are copied into a new array, so later changes to the caller's array do not
        // reach audioSegments.
        if (wordsSegments != null) {
            audioSegments = new String[wordsSegments.length];
            System.arraycopy(wordsSegments, 0, audioSegments, 0, wordsSegments.length);
            Observable
                    .timer(1L, TimeUnit.SECONDS).compose(BLearningGrammarFragment.this.applyIoSchedulers())
                    .subscribe(aLong -> {
                            }, CrashReporter::reportException
                    );
        }

    }

}
