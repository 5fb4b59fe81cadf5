/*
 * Runs a single vocabulary lesson from two JSON strings passed in the arguments bundle. getArgs
 * parses the word into wordBean and a two-level course JSON into courseBean, and initView then
 * fills the word and sentence panels, creates a WordComparePresenter and calls onPageVisible to
 * start the script. playInteractions steps through courseBean's interaction list by
 * interactionIndex, and it hands nested question lists to playQuestions, which steps by
 * questionIndex and returns control when that list finishes. Each step either advances and
 * re-enters right away, or starts audio or a child fragment whose completion callback advances and
 * re-enters. The presenter answers through the WordContrastView methods, which collect sentences,
 * store contrastKey and build the contrast buttons and panels.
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
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsSpellFragment;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.facebook.drawee.view.SimpleDraweeView;

import app.model.Word2;
import app.content.model.Sentence;

import app.ui.contract.WordContrastView;
import app.ui.listener.CourseFragmentRefreshRunnable;
import app.ui.listener.BLearningWordCourseCallback;
import app.ui.listener.BLearningWordCourseDelayCallback;
import app.ui.listener.BLearningWordCourseReloadListener;
import app.ui.listener.BLearningWordCourseRetryListener;
import app.callbacks.WordCompareContract;
import app.presenter2.WordComparePresenter;

import app.util.ChineseTextUtil;
import app.util.Logger;
import app.util.ListViewUtil;
import app.util.FontLoader;
import app.util.FirstTimeFlag;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.util.BitmapUtils2;
import app.util.AppCache;

import app.animation.Animator2;
import app.animation.AnimationType;
import app.log.CrashReporter;
import app.audio.DoneCallback;
import app.di.component.AppComponent;
import app.event.TaskRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * All state is public, and the static helpers below read and change it through a fragment
 * argument, so a caller holding only a fragment reference can step, resume or mark the script.
 */
public class BLearningWordCourseFragment extends BaseCourseFragment implements WordContrastView {

    /**
     * Bundle key for the word JSON; newInstance writes it and getArgs reads it, so both must use
     * this same constant.
     */
    private static final String WORD_JSON = "100";
    private static final String COURSE_JSON = "courseJson";
    /**
     * Set at the start of initView; onPageVisible starts the script only when this is true, so a
     * visibility change before the views are filled does nothing.
     */
    public boolean initialized;
    /**
     * Holds the result of consumeFlag for the contrast-view key, taken each time showContrastView
     * opens the panel.
     */
    public boolean contrastShown = false;
    public WordBean wordBean;

    /**
     * Set from sentences.size() in showBottomSentences, and only when the course has its own
     * sentenceList.
     */
    public int sentenceCount;
    /**
     * Position in sentences that onTapAction plays; setupSentenceView puts it back to 0.
     */
    public int sentenceIndex = 0;

    /**
     * Filled by showContrastStatus only when the presenter reports it available, and passed to
     * presenter.showSpellHint by initContrastData.
     */
    public String contrastKey;
    /**
     * The course's own sentences from courseBean.getSentences(); showBottomSentences hands each
     * one to the presenter.
     */
    public List<Sentence> sentenceList;

    /**
     * Private copy of the array given to showWords.
     */
    public String[] words;

    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;

    @BindView(R.id.tv_word)
    public TextView tvWord;

    @BindView(R.id.tv_sentence)
    public TextView tvSentence;

    @BindView(R.id.tv_word_cotrast_title)
    public TextView tvWordCotrastTitle;

    @BindView(R.id.tv_aty_word_contrast_back)
    public TextView tvAtyWordContrastBack;

    @BindView(R.id.rl_word)
    public RelativeLayout rlWord;

    @BindView(R.id.rl_tv_sentence)
    public RelativeLayout rlTvSentence;

    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;

    @BindView(R.id.ib_forward)
    public ImageButton ibForward;
    @BindView(R.id.ib_backward)
    public ImageButton ibBackward;
    @BindView(R.id.ib_contrast)
    public ImageButton ibContrast;
    @BindView(R.id.ib_test)
    public ImageButton ibTest;
    @BindView(R.id.ib_popup)
    public ImageButton ibPopup;
    @BindView(R.id.ib_word)
    public ImageButton ibWord;
    @BindView(R.id.ib_activity)
    public ImageButton ibActivity;
    @BindView(R.id.ib_wordContranst_popup)
    public ImageButton ibWordContrantsPopup;

    @BindView(R.id.rg_word_contrast)
    public RadioGroup rgWordContrast;

    @BindView(R.id.sv_frg_word)
    public ScrollView svFrgWord;
    @BindView(R.id.fl_word_contrast)
    public FrameLayout flWordContrast;
    @BindView(R.id.fl_aty_word_contrast)
    public FrameLayout flAtyWordContrast;
    @BindView(R.id.dragBlackboard)
    public DragFloatingBlackBoard blackBoard;

    @BindView(R.id.inc_sv)
    public ScrollView incSv;
    @BindView(R.id.inc_tv)
    public TextView incTv;
    /**
     * 比对视图
     */
    public View contrastView = null;
    /**
     * Four parallel slot arrays, where slot i holds the views for item i of contrastWords. The
     * bind methods refill them after each inflate, and slots at or above the current item count
     * are not reassigned.
     */
    public SimpleDraweeView[] contrastImages = new SimpleDraweeView[4];
    public final TextView[] contrastTexts = new TextView[4];
    public final TextView[] contrastSentences = new TextView[4];
    public SimpleDraweeView[] reflectImages = new SimpleDraweeView[4];

    public CourseBean courseBean;
    /**
     * Question steps of the current script_question_list interaction, walked by playQuestions with
     * questionIndex.
     */
    public List<InteractionQuestion> interactionQuestions;
    /**
     * Child test fragment that is built on the first show step of a question list and reused by
     * later ones; the script_question_end step removes it and sets this to null, so the next list
     * builds a new one.
     */
    public BLearningWordTestOfflineReadingActivity testActivity;
    /**
     * Position in courseBean.getInteraction(); onPageVisible resets it to 0 before each run.
     */
    public int interactionIndex;
    public int questionIndex;
    /**
     * Answer result stored through setCorrect; in a question voice-explain step it chooses between
     * getAudio and getWrong_audio.
     */
    public boolean correct;
    /**
     * Replaced wholesale by showContrastList with the presenter's result, which may be null.
     */
    public Map<String, WordContrastList> contrastMap;
    public List<String> contrastKeys;
    public List<Word2> contrastWords;
    public List<WordPopup> contrastPopups;
    public WordComparePresenter presenter;
    public LayoutInflater inflater;
    public ArrayAdapter<String> adapter;
    public List<Sentence> sentences;
    public Animator2 animator;
    /**
     * Index of the contrast key currently shown; buildContrastButtons sets it to 0 and each button
     * click sets it to that button's position.
     */
    public int contrastIndex;
    @BindView(R.id.container)
    public FrameLayout container;
    /**
     * Inner course JSON taken from CourseJson in getArgs, then parsed again into courseBean.
     */
    public String testJsonStr;

    /**
     * The course JSON comes first and the word JSON second; each is stored under its own key and
     * read back by getArgs.
     */
    public static BLearningWordCourseFragment newInstance(String courseJson, String wordBean) {
        BLearningWordCourseFragment fragment = new BLearningWordCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WORD_JSON, wordBean);
        bundle.putString(COURSE_JSON, courseJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 返回当前的交互下标并将其加一
     */
    public static int incrementInteractionIndex(BLearningWordCourseFragment fragment) {
        return fragment.interactionIndex++;
    }

    /**
     * Re-enters playInteractions at the stored index without moving it, so the step must already
     * have been advanced, for example through incrementInteractionIndex.
     */
    public static void resumeInteractions(BLearningWordCourseFragment fragment) {
        fragment.playInteractions();
    }

    /**
     * 返回当前的题目下标并将其加一
     */
    public static int incrementQuestionIndex(BLearningWordCourseFragment fragment) {
        return fragment.questionIndex++;
    }

    /**
     * Re-enters playQuestions at the stored questionIndex; interactionQuestions must already be
     * set by a script_question_list step.
     */
    public static void resumeQuestions(BLearningWordCourseFragment fragment) {
        fragment.playQuestions();
    }

    /**
     * Returns the value it stores, so a caller can record the answer and test it in one
     * expression.
     */
    public static boolean setCorrect(BLearningWordCourseFragment fragment, boolean correct) {
        fragment.correct = correct;
        return correct;
    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.frg_word_new;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Returns early while the bound views or wordBean are still null. Otherwise it shows the first
     * question text, hides the activity, word and contrast buttons, and finishes by switching to
     * the sentence panel through setupSentenceView.
     */
    private void setupWordView() {
        if (incSv == null) return;
        if (ibWord == null) return;
        if (ibContrast == null) return;
        if (wordBean == null) return;
        showQuestionText();
        ibActivity.setVisibility(View.GONE);
        ibWord.setVisibility(StringUtils.isEmpty(wordBean.getEnglish()) ? View.GONE : View.GONE);
        ibContrast.setVisibility(View.GONE);
        setupSentenceView();
    }

    /**
     * Stores the course's popup list in wordPopups and sets the popup button's visibility.
     */
    private void hidePopupButton() {
        wordPopups = courseBean.getPopup();
        ibPopup.setVisibility(ListU.notEmpty(wordPopups) ? View.GONE : View.GONE);
    }

    /**
     * Same null guards as setupWordView. It hides the question panel, shows the lesson word's
     * detail, fills the bottom sentence bar through showBottomSentences, and sets the test button
     * by whether the course has a question_list.
     */
    private void setupCourseView() {
        if (incSv == null) return;
        if (ibWord == null) return;
        if (ibContrast == null) return;
        incSv.setVisibility(View.GONE);
        ibWord.setVisibility(View.GONE);
        ViewAnimations.pulseSmall(ibWord);
        showWordDetail(wordBean.getWord(), wordBean.getDefinition(), wordBean.getEnglish(), wordBean.getChinese());
        showBottomSentences();
        ibContrast.setVisibility(StringUtils.isNotEmpty(contrastKey) ? View.GONE : View.GONE);
        // A non-empty question_list hides the test button; without one only its icon is set, so
        // its visibility is left as it was.
        if (ListU.notEmpty(courseBean.getQuestion_list())) {
            ibTest.setVisibility(View.GONE);
        } else {
            ibTest.setImageResource(R.drawable.icon_test);
        }
        ibActivity.setVisibility(View.GONE);
    }

    /**
     * Only the first entry of getQuestions() is shown; with no questions the whole question panel
     * is hidden.
     */
    private void showQuestionText() {
        List<Questions> questions = courseBean.getQuestions();
        if (ListU.notEmpty(questions)) {
            incSv.setVisibility(View.VISIBLE);
            incTv.setText(questions.get(0).getQuestion());
        } else {
            incSv.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the word's definition with TextFormatter and passes it to presenter.showSpellTip;
     * onPageVisible calls this before each script run.
     */
    private void loadDefinition() {
        presenter.showSpellTip(TextFormatter.format(wordBean.getDefinition()));//比较
    }

    /**
     * Each branch either advances interactionIndex and re-enters at once, or starts audio or a
     * child fragment whose completion callback advances and re-enters. Each immediate skip adds a
     * stack frame until a waiting step is reached. With no course, no interactions, or the index
     * past the last step, it ends with postRefreshEvent. Example: for [voice_explain with audio,
     * training_end], index 0 plays the audio, the callback moves to 1, training_end hides the
     * container and moves to 2, and 2 is past the end, so postRefreshEvent runs.
     */
    private void playInteractions() {
        if (courseBean == null || ListU.isEmpty(courseBean.getInteraction())) {
            postRefreshEvent();
            return;
        } else {
            if (interactionIndex < courseBean.getInteraction().size()) {
                Interaction interaction = courseBean.getInteraction().get(interactionIndex);
                Logger.logInfo("-------" + interaction.toString());
                // The blackboard shows the step's text only while its audio plays and is hidden in
                // the completion callback; a step with no audio is skipped and leaves the
                // blackboard as it was.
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
                            playInteractions();
                        });
                    } else {
                        interactionIndex++;
                        playInteractions();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_words_sentence_play")) {
                    interactionIndex++;
                    onTapAction();
                } else if (StringUtils.equals(interaction.getAction(), "script_words_word_show")) {
                    // With the sentence panel shown and a word to show, this swaps to the word
                    // panel and leaves the next step to the runnable posted 500 ms later. When the
                    // word panel is already up or the word text is empty, it moves straight on.
                    if (rlTvSentence.getVisibility() == View.VISIBLE) {
                        if (StringUtils.isEmpty(tvWord.getText().toString())) {
                            interactionIndex++;
                            playInteractions();
                            return;
                        }
                        rlTvSentence.setVisibility(View.GONE);
                        svFrgWord.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new CourseFragmentRefreshRunnable(this), 500);
                    } else {
                        interactionIndex++;
                        playInteractions();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_words_word_play")) {
                    interactionIndex++;
                    onTapAction();
                } else if (StringUtils.equals(interaction.getAction(), "script_question_list")) {
                    interactionQuestions = interaction.getQuestions();
                    if (ListU.notEmpty(interactionQuestions)) {
                        questionIndex = 0;
                        playQuestions();
                    } else {
                        interactionIndex++;
                        playInteractions();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_words_word_play")) {
                    interactionIndex++;
                    onTapAction();
                } else if (StringUtils.equals(interaction.getAction(), "script_words_training_word_spell")) {
                    container.setVisibility(View.VISIBLE);
                    LearnWordsExpressionsSpellFragment spellFragment = LearnWordsExpressionsSpellFragment.newInstance(cachedTitle, GsonU.string(wordBean));
                    spellFragment.setWordAnimator(() -> {
                        interactionIndex++;
                        playInteractions();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, spellFragment).commitAllowingStateLoss();
                } else if (StringUtils.equals(interaction.getAction(), "script_words_training_sentence_read")) {
                    container.setVisibility(View.VISIBLE);
                    LearnWordsExpressionsReadFragment fragment = LearnWordsExpressionsReadFragment.newInstance(cachedTitle, GsonU.string(wordBean), false, true);
                    fragment.setCompleteCallback(() -> {
                        interactionIndex++;
                        playInteractions();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                } else if (StringUtils.equals(interaction.getAction(), "script_words_training_sentence_recite")) {
                    container.setVisibility(View.VISIBLE);
                    LearnWordsExpressionsReadFragment fragment = LearnWordsExpressionsReadFragment.newInstance(cachedTitle, GsonU.string(wordBean), true, true);
                    fragment.setCompleteCallback(() -> {
                        interactionIndex++;
                        playInteractions();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                } else if (StringUtils.equals(interaction.getAction(), "script_words_training_end")) {
                    container.setVisibility(View.GONE);
                    //结束
                    interactionIndex++;
                    playInteractions();
                } else {
                    interactionIndex++;
                    playInteractions();
                }
            } else {
                postRefreshEvent();
            }
        }
    }

    /**
     * Walks interactionQuestions by questionIndex. When the list is used up, or an end or unknown
     * action is reached, it advances interactionIndex and goes back to playInteractions.
     * interactionQuestions must be non-null, which the script_question_list branch ensures before
     * its first call.
     */
    private void playQuestions() {
        if (questionIndex < interactionQuestions.size()) {
            InteractionQuestion interactionQuestion = interactionQuestions.get(questionIndex);
            // question_index points into courseBean.getQuestion_list(); an index at or beyond its
            // size is skipped, so with 3 questions an index of 3 moves straight on. The show step
            // does not advance questionIndex itself and leaves that to the answer listener.
            if (StringUtils.equals(interactionQuestion.getAction(), "script_question_show")) {
                int questionPosition = interactionQuestion.getQuestion_index();
                if (questionPosition < courseBean.getQuestion_list().size()) {
                    container.setVisibility(View.VISIBLE);
                    // The first show builds the test fragment from the whole question list,
                    // selects the question, commits it, then attaches the first-answer callback.
                    // Later shows only select another question and swap in the delayed callback.
                    if (testActivity == null) {
                        testActivity = BLearningWordTestOfflineReadingActivity.buildDiffBeans(GsonU.string(courseBean.getQuestion_list()));
                        testActivity.resolveTextColor(questionPosition);
                        getChildFragmentManager().beginTransaction().replace(R.id.container, testActivity).commitAllowingStateLoss();
                        testActivity.setAnswerListener(new BLearningWordCourseCallback(this));
                    } else {
                        testActivity.resolveTextColor(questionPosition);
                        testActivity.setAnswerListener(new BLearningWordCourseDelayCallback(this));
                    }
                } else {
                    questionIndex++;
                    playQuestions();
                }
            } else if (StringUtils.equals(interactionQuestion.getAction(), "script_question_voice_explain")) {
                if (StringUtils.isNotEmpty(interactionQuestion.getText())) {
                    blackBoard.setVisibility(View.VISIBLE);
                    blackBoard.setText(interactionQuestion.getText());
                } else {
                    blackBoard.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(interactionQuestion.getAudio())) {
                    if (correct) {
                        playAudioWithCallback(interactionQuestion.getAudio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            questionIndex++;
                            playQuestions();
                        });
                    } else {
                        playAudioWithCallback(interactionQuestion.getWrong_audio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            questionIndex++;
                            playQuestions();
                        });
                    }
                } else {
                    questionIndex++;
                    playQuestions();
                }
            } else if (StringUtils.equals(interactionQuestion.getAction(), "script_question_end")) {
                container.setVisibility(View.GONE);
                if (testActivity != null) {
                    getChildFragmentManager().beginTransaction().remove(testActivity).commitAllowingStateLoss();
                    testActivity = null;
                }
                interactionIndex++;
                playInteractions();
            } else {
                interactionIndex++;
                playInteractions();
            }
        } else {
            interactionIndex++;
            playInteractions();
        }
    }

    /**
     * Posts an empty TaskRecord through postAudio; it runs when the contrast panel opens and on
     * each contrast button click.
     */
    private void postTaskRecord() {
        TaskRecord tr = new TaskRecord();
        postAudio(tr);
    }

    /**
     * Removes the previous panel first so only one is attached, then copies the chosen key's words
     * into contrastWords. It uses clear and addAll, so the click listeners keep reading the same
     * list object. Two items inflate the two-slot layout, three items the three-slot layout, and
     * any other count the four-slot one. Slots 3 and 4 are bound before 1 and 2, and
     * bindContrastItem skips a slot whose index is not below the item count, so three items bind
     * slots 2, 0 and 1. contrastKeys, contrastMap, contrastWords and inflater must already exist.
     */
    public void showContrast(int index) {
        if (contrastView != null) {
            flAtyWordContrast.removeView(contrastView);
        }
        String key = contrastKeys.get(index);
        WordContrastList wordContrastList = contrastMap.get(key);
        contrastPopups = wordContrastList.getPopup();
        ibWordContrantsPopup.setVisibility(ListU.notEmpty(contrastPopups) ? View.GONE : View.GONE);
        String title = wordContrastList.getTitle();
        contrastWords.clear();
        contrastWords.addAll(wordContrastList.getList());
        final int SIZE = contrastWords.size();

        if (SIZE == 2) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_two, null);
        } else if (SIZE == 3) {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_three, null);
            bindThirdItem(SIZE);
        } else {
            contrastView = inflater.inflate(R.layout.word_contrast_layout_four, null);
            bindThirdItem(SIZE);
            bindFourthItem(SIZE);
        }
        bindFirstTwoItems(SIZE);

        flAtyWordContrast.addView(contrastView);

        // Each listener captures its slot number and reads contrastWords when it is clicked, so it
        // uses the words loaded at that moment.
        for (int i = 0; i < SIZE; i++) {
            final int ii = i;
            // Tapping the image shows that word's detail and fades the image and its reflection.
            // It plays getSentenceVoice when the slot's second text view is hidden and
            // getWordVoice when that view is showing.
            contrastImages[i].setOnClickListener(view -> {
                String word = contrastWords.get(ii).getWord();
                String definition = contrastWords.get(ii).getDefinition();
                String english = contrastWords.get(ii).getEnglish();
                String chinese = contrastWords.get(ii).getChinese();
                showWordDetail(word, definition, english, chinese);
                ViewAnimations.fadeScaleOut(contrastImages[ii]);
                ViewAnimations.fadeScaleOut(reflectImages[ii]);
                if (contrastSentences[ii].getVisibility() == View.GONE) {
                    playAudioWithCallback(contrastWords.get(ii).getSentenceVoice(), (DoneCallback) null);
                } else {
                    playAudioWithCallback(contrastWords.get(ii).getWordVoice(), (DoneCallback) null);
                }
            });
            // Tapping the word text swaps it for the definition view, and tapping that view swaps
            // back, so the two views of a slot toggle.
            contrastTexts[i].setOnClickListener(view -> {
                String word = contrastWords.get(ii).getWord();
                String definition = contrastWords.get(ii).getDefinition();
                String english = contrastWords.get(ii).getEnglish();
                String chinese = contrastWords.get(ii).getChinese();
                showWordDetail(word, definition, english, chinese);
                showWordItem(ii);
            });
            contrastSentences[i].setOnClickListener(v -> showSentenceItem(ii));
            contrastSentences[i].setTypeface(FontLoader.getArialFont());
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout when there is no title.
        if (StringUtils.isNotEmpty(title)) {
            tvWordCotrastTitle.setVisibility(View.VISIBLE);
            tvWordCotrastTitle.setText(" • " + title);
        } else {
            tvWordCotrastTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up slot 4's views in the current contrastView, so it must run after the inflate in
     * showContrast; it then fills the slot through bindContrastItem.
     */
    public void bindFourthItem(int size) {
        contrastImages[3] = (contrastView.findViewById(R.id.iv_word_contrast_item_four));
        contrastTexts[3] = (contrastView.findViewById(R.id.tv_word_contrast_item_four));
        reflectImages[3] = (contrastView.findViewById(R.id.iv_relect_four));
        contrastSentences[3] = (contrastView.findViewById(R.id.tv__word_contrast_item_sentence_four));
        bindContrastItem(size, 3);
    }

    /**
     * Slots 1 and 2 exist in every contrast layout, so showContrast always calls this, after
     * inflating.
     */
    public void bindFirstTwoItems(int size) {
        contrastImages[0] = (contrastView.findViewById(R.id.iv_word_contrast_item_one));
        contrastTexts[0] = (contrastView.findViewById(R.id.tv_word_contrast_item_one));
        contrastImages[1] = (contrastView.findViewById(R.id.iv_word_contrast_item_two));
        contrastTexts[1] = (contrastView.findViewById(R.id.tv_word_contrast_item_two));
        contrastSentences[0] = (contrastView.findViewById(R.id.tv__word_contrast_item_sentence_one));
        contrastSentences[1] = (contrastView.findViewById(R.id.tv__word_contrast_item_sentence_two));
        reflectImages[0] = (contrastView.findViewById(R.id.iv_relect_one));
        reflectImages[1] = (contrastView.findViewById(R.id.iv_relect_two));
        bindContrastItem(size, 0);
        bindContrastItem(size, 1);
    }

    /**
     * Also gives the third word text a ScrollingMovementMethod, so long text scrolls inside the
     * view instead of being cut off.
     */
    public void bindThirdItem(int size) {
        contrastImages[2] = (contrastView.findViewById(R.id.iv_word_contrast_item_three));
        contrastTexts[2] = (contrastView.findViewById(R.id.tv_word_contrast_item_three));
        contrastSentences[2] = (contrastView.findViewById(R.id.tv__word_contrast_item_sentence_three));
        reflectImages[2] = (contrastView.findViewById(R.id.iv_relect_three));
        contrastTexts[2].setMovementMethod(new ScrollingMovementMethod());
        bindContrastItem(size, 2);
    }

    /**
     * Does nothing unless the definition view is visible; otherwise it hides that view and shows
     * the word text.
     */
    public void showSentenceItem(int ii) {
        if (contrastSentences[ii].getVisibility() == View.VISIBLE) {
            contrastSentences[ii].setVisibility(View.GONE);
            contrastTexts[ii].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showSentenceItem: only acts while the word text is visible.
     */
    public void showWordItem(int ii) {
        if (contrastTexts[ii].getVisibility() == View.VISIBLE) {
            contrastTexts[ii].setVisibility(View.GONE);
            contrastSentences[ii].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only while rlWord is visible, and creates a fresh 500 ms shake animator on each call.
     * With the word panel showing it shakes the word and plays its voice with the reload listener.
     * Otherwise it shakes the sentence and plays sentences[sentenceIndex] with the retry listener,
     * and plays nothing when the index is out of range, for example when sentences is empty.
     */
    @Override
    public void onTapAction() {
        if (rlWord == null) return;
        if (rlWord.getVisibility() == View.VISIBLE) {
            showWordDetail(wordBean.getWord(), wordBean.getDefinition(), wordBean.getEnglish(), wordBean.getChinese());
            animator = AnimationType.ShakeUpAndDown.getAnimator();
            animator.setDuration(500L);
            if (svFrgWord.getVisibility() == View.VISIBLE) {
                animator.start(tvWord);
                playAudio(wordBean.getWordVoice(), new BLearningWordCourseReloadListener(this));
            } else {
                animator.start(tvSentence);
                if (sentenceIndex < sentences.size()) {
                    playAudio(sentences.get(sentenceIndex).getSentenceVoice(), new BLearningWordCourseRetryListener(this));
                }
            }
        }
    }

    /**
     * Needs both visibleToUser and initialized, and on each qualifying call restarts the script
     * from the first interaction; initView calls it directly once setup is done.
     */
    @Override
    public void onPageVisible() {
        if (visibleToUser && initialized) {
            loadDefinition();//比较
            interactionIndex = 0;
            playInteractions();
        }
    }

    /**
     * Closes the contrast panel and restores the word panel if it was open, then rebuilds the word
     * view.
     */
    public void resetWordView() {
        if (flWordContrast.getVisibility() == View.VISIBLE) {
            flWordContrast.setVisibility(View.GONE);
            rlWord.setVisibility(View.VISIBLE);
        }
        setupWordView();
    }

    /**
     * 显示大句子
     */
    public void setupSentenceView() {
        sentenceIndex = 0;
        if (ListU.notEmpty(sentences)) {
            tvSentence.setText(sentences.get(sentenceIndex).getSentence());
        }
        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_39));
        sentences.clear();
        if (ListU.isEmpty(sentences)) {
            presenter.showSpell(wordBean.getEnglish(), wordBean.getSentenceVoice());
        }
        ibForward.setVisibility(View.GONE);
        ViewAnimations.fadeSlideDown(rlBottomView);
        rlBottomView.setVisibility(View.GONE);
        svFrgWord.setVisibility(View.GONE);
        rlTvSentence.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the keys, removes any old buttons, and adds one RadioButton per key. The first gets
     * the left-edge background, the last the right-edge one and the rest the middle one, so three
     * keys give left, middle, right. With one key the group is made INVISIBLE. It always finishes
     * by showing the first key.
     */
    public void buildContrastButtons() {
        List<String> keys = new ArrayList<>();
        keys.addAll(contrastKeys);
        final int SIZE = keys.size();
        if (rgWordContrast != null) {
            rgWordContrast.removeAllViews();
        }
        RadioButton[] buttons = new RadioButton[SIZE];
        for (int i = 0; i < SIZE; i++) {
            final int ii = i;
            buttons[i] = new RadioButton(activity);
            buttons[i].setText(keys.get(i));
            buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_13));
            if (i == 0) {
                buttons[i].setBackgroundResource(R.drawable.selector_white_left_style);
            } else if (i == (SIZE - 1)) {
                buttons[i].setBackgroundResource(R.drawable.selector_white_right_style);
            } else {
                buttons[i].setBackgroundResource(R.drawable.selector_white_middle_style);
            }
            buttons[i].setTextAppearance(activity, R.style.tv_word_contrast_infokey_selection_style);
            // A transparent button drawable hides the radio mark, leaving only the text and the
            // selector background.
            buttons[i].setButtonDrawable(android.R.color.transparent);
            rgWordContrast.addView(buttons[i]);
            // Records the task and redraws the panel for this key before storing its index.
            buttons[i].setOnClickListener(view -> {
                postTaskRecord();
                showContrast(ii);
                contrastIndex = ii;
            });
        }

        if (SIZE == 1) {
            if (rgWordContrast != null) {
                rgWordContrast.setVisibility(View.INVISIBLE);
            }
        } else {
            if (rgWordContrast != null) {
                rgWordContrast.setVisibility(View.VISIBLE);
            }
            buttons[0].setChecked(true);
        }
        contrastIndex = 0;
        showContrast(0);
    }

    /**
     * Creates new, empty collections on every call. The adapter holds the contrastKeys list
     * object, and showContrastList only clears and refills that list rather than replacing it. The
     * presenter request is sent last, after the collections its answer fills are ready.
     */
    public void initContrastData() {
        contrastMap = new HashMap<>();
        contrastWords = new ArrayList<>();
        contrastKeys = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, contrastKeys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presenter.showSpellHint(contrastKey);//比较
    }

    /**
     * Returns for any slot past the item list. It decodes the word's cached image at half size,
     * falling back to a bundled drawable when decoding gives null. The second view gets the
     * definition with the phonetic on a new line when there is one, so "apple" with "/ˈæpəl/"
     * becomes "apple\n/ˈæpəl/" before extractNamePrefix. layoutContrastItem sizes the slot from
     * the bitmap first, and the bitmap is recycled only afterwards; errors from recycling are
     * reported, not thrown.
     */
    public void bindContrastItem(final int SIZE, final int i) {
        if (i >= contrastWords.size()) return;
        String imageName = contrastWords.get(i).getImage();
        final Uri uri = AppCache.getSavePathUri(imageName);
        final Bitmap bitmap0 = BitmapUtils2.decodeFileHalfSize(AppCache.getSaveFilePath(imageName));
        final Bitmap bitmap = (bitmap0 == null) ? BitmapUtils2.loadRawResource(activity, R.drawable.ic_login_alvodex) : bitmap0;
        contrastTexts[i].setText(ChineseTextUtil.extractNamePrefix(contrastWords.get(i).getEnglish()));
        String phonetic = contrastWords.get(i).getPhonetic();
        String wordPopText = contrastWords.get(i).getDefinition();
        wordPopText = StringUtils.isEmpty(phonetic) ? wordPopText : wordPopText + "\n" + phonetic;
        contrastSentences[i].setText(ChineseTextUtil.extractNamePrefix(wordPopText));
        layoutContrastItem(uri, i, SIZE, bitmap);
        if (bitmap != null) {
            try {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
    }

    /**
     * A null bundle is ignored, and each JSON is parsed only when non-empty. The course argument
     * has two levels: the outer CourseJson carries testJsonStr, which is parsed a second time into
     * courseBean.
     */
    @Override
    public void getArgs(Bundle arguments) {
        if (arguments == null) return;
        String wordJson = arguments.getString(WORD_JSON);
        String testJson = arguments.getString(COURSE_JSON);
        if (StringUtils.isNotEmpty(wordJson)) {
            wordBean = GsonU.convert(wordJson, WordBean.class);
        }
        if (StringUtils.isNotEmpty(testJson)) {
            CourseJson courseJson = GsonU.convert(testJson, CourseJson.class);
            this.testJsonStr = courseJson.getTestJsonStr();
            courseBean = GsonU.convert(this.testJsonStr, CourseBean.class);
        }
    }

    /**
     * Asks the presenter for the word's own sentence only when none are collected, then for each
     * course sentence. sentenceCount is read right after these requests, so it counts only entries
     * already delivered through showContrastCallback by then. Ends by sliding the bottom bar in
     * and passing the English text to presenter.onSpellError.
     */
    public void showBottomSentences() {
        if (ListU.isEmpty(sentences)) {
            presenter.showSpell(wordBean.getEnglish(), wordBean.getSentenceVoice());
        }
        if (ListU.notEmpty(sentenceList)) {
            for (Sentence sentence : sentenceList) {
                presenter.showSpell(sentence.getSentence(), sentence.getSentenceVoice());
            }
            sentenceCount = sentences.size();
        }
        ViewAnimations.fadeSlideUp(rlBottomView);
        rlBottomView.setVisibility(View.VISIBLE);
        presenter.onSpellError(wordBean.getEnglish());
    }

    /**
     * Needs wordBean and courseBean from getArgs. initialized is set first so the onPageVisible
     * call at the end can start the script. The word line shows the definition alone, or the
     * definition and phonetic through the tv_word format string. The presenter must exist before
     * setupCourseView and onPageVisible, which both use it.
     */
    @Override
    public void initView() {
        initialized = true;
        contrastIndex = 0;
        sentences = new ArrayList<>();
        contrastPopups = new ArrayList<>();
        sentenceList = courseBean.getSentences();
        tvWord.setTypeface(FontLoader.getArialFont());
        tvSentence.setTypeface(FontLoader.getArialFont());
        String phonetic = wordBean.getPhonetic();
        String defi = wordBean.getDefinition();
        String eng = wordBean.getEnglish();
        if (StringUtils.isEmpty(phonetic)) {
            tvWord.setText(defi);
        } else {
            tvWord.setText(String.format(context.getString(R.string.tv_word), defi, StringUtils.defaultIfEmpty(phonetic, "")));
        }
        tvSentence.setText(eng);
        presenter = new WordComparePresenter(this);
        presenter.showSpell(wordBean.getEnglish(), wordBean.getSentenceVoice());
        if (StringUtils.isNotEmpty(wordBean.getImage())) {
            Uri imageUri = FrescoFactory.file(AppCache.getSaveFilePath(wordBean.getImage()));
            ivBg.setImageURI(imageUri);
        }
        if (StringUtils.isEmpty(defi)) {
            ibActivity.setVisibility(View.GONE);
            if (StringUtils.isEmpty(eng)) {
                ibWord.setVisibility(View.GONE);
            }
        } else {
            ibActivity.setVisibility(View.GONE);
        }
        ibActivity.setImageResource(R.drawable.icon_practice);
        ibActivity.setVisibility(testJsonStr == null ? View.GONE : View.GONE);
        ibTest.setVisibility(View.GONE);
        setupCourseView();
        onPageVisible();
        hidePopupButton();
    }

    /**
     * 显示被比较的词性列表
     */
    public void showContrastView() {
        flWordContrast.setVisibility(View.VISIBLE);
        rlWord.setVisibility(View.GONE);
        contrastShown = consumeFlag("contrast_view" + StudentApplication.getStudentId());
        postTaskRecord();
        initContrastData();
    }

    /**
     * Delegates to FirstTimeFlag with this fragment's context; the key is passed unchanged.
     */
    public boolean consumeFlag(String key) {
        return FirstTimeFlag.consumeFlag(context, key);
    }


    /**
     * Sentences are appended in the order the presenter delivers them, and that order is what
     * sentenceIndex counts in.
     */
    @Override
    public void showContrastCallback(Sentence sentence) {
        sentences.add(sentence);
    }

    /**
     * An unavailable status leaves any earlier contrastKey in place.
     */
    @Override
    public void showContrastStatus(boolean available, String SQLNet) {
        if (available) {
            contrastKey = SQLNet;
        }
    }

    /**
     * contrastKeys is cleared and the map replaced before the null check, so a null result leaves
     * no keys and only shows the no-contrast tip. Otherwise the key array fills the list and the
     * buttons are rebuilt.
     */
    @Override
    public void showContrastList(Map<String, WordContrastList> result, String[] key) {
        contrastKeys.clear();
        this.contrastMap = result;
        if (result == null) {
            onTip(getString(R.string.no_word_contrast));
            return;
        }
        contrastKeys.addAll(ListViewUtil.toList(key));
        buildContrastButtons();
    }

    /**
     * Sizes one contrast slot from the screen and the bitmap. With, say, a 1280 by 800 screen and
     * d140, d45, d20 and d40 of 140, 45, 20 and 40 px: two items give 560 wide by 670 high, and a
     * 300 by 400 image, taller by more than 10, becomes 502 by 670. Three items double the margin
     * and divide the width by 3, giving a square of 366. Four items halve the height, giving a
     * square of 335.
     */
    public void layoutContrastItem(Uri uri, final int i, final int mAmount, Bitmap bitmap) {
        int width0 = getResources().getDimensionPixelSize(R.dimen.d140);
        float width1 = bitmap.getWidth();
        float height1 = bitmap.getHeight();
        float padding = getResources().getDimensionPixelSize(R.dimen.d45);
        float margin = getResources().getDimensionPixelSize(R.dimen.d20);
        float sw = screenWidth - width0;
        float sh = screenHeight - padding * 2;
        float p_ratioH = 1;
        float p_ratioW = 2;
        if (mAmount == 4) {
            p_ratioH = 2;
        } else if (mAmount == 3) {
            p_ratioW = 3;
            margin *= 2;
        }
        final int space1 = getResources().getDimensionPixelSize(R.dimen.d40);
        ViewGroup.LayoutParams params = contrastImages[i].getLayoutParams();
        float tmp0 = (sw - margin) / p_ratioW;
        float tmp1 = (sh - space1) / p_ratioH;
        // Only the two-item layout keeps a 3:4 or 4:3 shape from the bitmap; a difference of 10 px
        // or less counts as square, so the smaller side is used for both. For two items both text
        // views are also set to a third of the screen width.
        if (mAmount == 2) {
            if ((height1 - width1) > 10) {
                tmp0 = tmp1 / 4 * 3;
            } else if ((width1 - height1) > 10) {
                tmp1 = tmp0 / 4 * 3;
            } else {
                tmp1 = tmp0 <= tmp1 ? tmp0 : tmp1;
                tmp0 = tmp1;
            }
            ViewGroup.LayoutParams params1 = contrastTexts[i].getLayoutParams();
            params1.width = screenWidth / 3;
            contrastTexts[i].setLayoutParams(params1);
            contrastSentences[i].getLayoutParams().width = screenWidth / 3;
            contrastSentences[i].setLayoutParams(params1);
        } else {
            float min = tmp0 <= tmp1 ? tmp0 : tmp1;
            tmp0 = min;
            tmp1 = min;
        }
        params.width = (int) tmp0;
        params.height = (int) tmp1;
        contrastImages[i].setLayoutParams(params);
        // Without a URI the slot gets a white background instead of an image.
        if (uri == null) {
            contrastImages[i].setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            contrastImages[i].setImageURI(uri);
        }
        // The scaled copy gets rounded corners of d10 and becomes the reflection; the reflection
        // view is space1 high and as wide as the image.
        Bitmap bitmap1 = BitmapUtils2.scaleBitmap(bitmap, (int) tmp0, (int) tmp1);
        bitmap1 = BitmapUtils2.roundCorners(bitmap1, (float) getResources().getDimensionPixelSize(R.dimen.d10));
        setViewSize(reflectImages[i], space1, (int) tmp0);
        // 倒影效果
        if (uri == null) {
            contrastImages[i].setBackgroundColor(getResources().getColor(R.color.transparent85));
        } else {
            bitmap1 = BitmapUtils2.createReflection(bitmap1, space1);
            reflectImages[i].setImageBitmap(bitmap1);
        }
    }

    /**
     * The arguments are height first, then width, the reverse of the order in which they are
     * assigned.
     */
    public void setViewSize(ImageView imageView, int height, int width) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    /**
     * A fling of more than 150 px downward at over 2000 px/s vertically, drifting less than 150 px
     * sideways, is swallowed; any other fling goes to the base class. Start y 100, end y 400,
     * drift 50, speed 2500 is swallowed, while the same fling with a drift of 200 is passed on.
     * Any exception thrown here is dropped.
     */
    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX,
                              float velocityY) {
        try {
            if ((e2.getY() - e1.getY()) > 150 && Math.abs(velocityY) > 2000
                    && Math.abs(e1.getX() - e2.getX()) < 150) return;
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void showWords(String[] words) {
        // The words are copied into a new array, so later changes to the caller's array do not
        // reach this.words; a null array is ignored.
        if (words != null) {
            this.words = new String[words.length];
            System.arraycopy(words, 0, this.words, 0, words.length);
            Observable.timer(1L, TimeUnit.SECONDS).compose(applyIoSchedulers()).subscribe((o) -> {
            }, CrashReporter::reportException);
        }
    }

    public void showWordDetail(String word, String definition, String english, String chinese) {

    }
}
