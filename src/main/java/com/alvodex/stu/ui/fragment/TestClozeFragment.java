/*
 * Shows a cloze passage with numbered blanks and lets the learner choose one answer per blank on a
 * pager of question fragments. After submission it colours each blank by correctness, scores the
 * attempt and reports the results. The presenter loads the cloze and calls showCloze, which reads
 * the colours, builds the passage text and answer maps, and attaches the pager. Each choice
 * arrives as an Otto StringQuad event: it is written into clozeText, recorded in records and
 * redrawn. Submitting posts state and records on the bus, awards coins and tracks the result. From
 * then on, submitted and answerMode decide which words fill the blanks.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.CourseQuestion;
import com.alvodex.stu.model.TestCloze;
import com.alvodex.stu.model.TestQuestion;
import com.alvodex.stu.model.TestRecord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.animation.AnimationType;
import app.common.widget.AddCoinView;
import app.di.TestFragmentModule;
import app.di.component.TestFragmentComponent2;
import app.dialog.SingleButtonDialog;
import app.event.NextPageEvent;
import app.event.StatusFlags;
import app.event.StringQuad;
import app.event.TestRecordMap;
import app.presenter.ReadingPresenter;
import app.ui.contract.ClozeView;
import app.ui.listener.TestClozeCloseListener;
import app.ui.listener.TestClozePageChangeListener;
import app.ui.listener.TestClozePagerAdapter;
import app.ui.listener.TestClozeRadioListener;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.PriceFormatter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class TestClozeFragment extends BaseCourseFragment implements ClozeView {

    @Inject
    public ReadingPresenter presenter;

    @BindView(R.id.viewpager_question)
    public ViewPager viewpagerQuestion;


    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.scrollview_content)
    public ScrollView scrollviewContent;


    @BindView(R.id.ll_image_group)
    public LinearLayout llImageGroup;


    @BindView(R.id.tv_cloze_submit)
    public TextView tvClozeSubmit;


    @BindView(R.id.ib_next_page)
    public ImageButton ibNextPage;


    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.rg_cloze_answer)
    public RadioGroup rgClozeAnswer;

    /**
     * Read from the arguments under "moduleJson" in getArgs and handed to presenter.loadCloze in
     * initView.
     */
    public CourseJson courseJson;

    /**
     * Set true at the end of initView and false in onDestroyView; onPageVisible does nothing while
     * it is false.
     */
    public boolean viewReady;

    /**
     * applyAnswers and renderText expect each blank as its current word followed directly by
     * "(n)", where n is the question sequence. An unanswered blank is counted as three characters,
     * the length of blankPlaceholder. applyAnswers rewrites this text in place, so it always holds
     * the words currently shown.
     */
    public String clozeText;

    /**
     * loadCloze reassigns this to each question's answer list in turn, so after loading it holds
     * the last question's list.
     */
    public List<CourseAnswer> answers;
    public List<TestQuestion> testQuestions;




    /**
     * Holds one TestClozeQuestionFragment per question, in the order the cloze lists them.
     */
    public ArrayList<Fragment> questionFragments;

    public String clozeId;
    /**
     * Holds the sequence of the first question. The render loops visit firstSequence up to
     * firstSequence + questionCount - 1, so sequences are taken as consecutive: a first sequence
     * of 5 with 4 questions visits 5, 6, 7 and 8.
     */
    public int firstSequence = -1;
    public int questionCount;
    public int currentColor;
    public int otherColor;
    public int correctColor;
    public int incorrectColor;
    public int currentIndex;
    /**
     * Maps a sequence to the text of the answer whose result is "1".
     */
    public Map<Integer, String> correctAnswers;
    /**
     * Maps a sequence to the word currently written in clozeText for that blank. Comparing its
     * size to questionCount decides whether the submit button appears.
     */
    public Map<Integer, String> userAnswers;

    /**
     * Holds the latest pick per sequence from the event bus; applyAnswers copies each one into
     * userAnswers after writing it into the text.
     */
    public Map<Integer, String> choiceAnswers;

    public Map<String, List<CourseAnswer>> questionAnswers;

    /**
     * Keyed by question id, so a later pick for the same question replaces its earlier record.
     */
    public Map<String,TestRecord> records;

    public final int maxIndicatorCount = 3;
    public TextView[] indicators;

    public final String blankPlaceholder = "___";
    public boolean submitted = false;
    public boolean answerMode = false;
    public SpannableStringBuilder spannableText;
    /**
     * This is a backslash followed by n (two characters); loadCloze replaces it with a real
     * newline plus two tabs.
     */
    public final String escapedNewline = "\\n";
    public final String newlineIndent = "\n" + "\t\t";

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injects presenter; this must happen before initView, which calls presenter.loadCloze.
        TestFragmentComponent2.builder().dependencies(appComponent).module(new TestFragmentModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_test_cloze;
    }

    public static TestClozeFragment newInstance(CourseJson courseJson) {
        Bundle args = new Bundle();
        TestClozeFragment fragment = new TestClozeFragment();
        args.putSerializable("moduleJson", courseJson);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        answers = new ArrayList<>();
        questionAnswers = new HashMap<>();
        records = new HashMap<>();
        presenter.loadCloze(courseJson);
        viewReady = true;
        rgClozeAnswer.setOnCheckedChangeListener(new TestClozeRadioListener(this));
    }

    @Override
    public void setListener() {

        // throttleFirst drops any further taps within 500 ms, so a double tap cannot submit twice.
        RxView.clicks(tvClozeSubmit).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Set first, so postState reports the submitted state and renderText colours
                    // by correctness rather than by the current question.
                    submitted = true;
                    postState();
                    postRecords();
                    renderText();
                    tvClozeSubmit.setVisibility(View.GONE);
                    ibNextPage.setVisibility(View.VISIBLE);
                    rgClozeAnswer.setVisibility(View.VISIBLE);
                    int correctCount = submitAnswers();
                    // Integer percentage: 3 correct out of 4 gives 300 / 4 = 75. A cloze with no
                    // questions scores 0 instead of dividing by zero.
                    int score = questionCount != 0 ? (correctCount * 100 / questionCount) : 0;
                    putRecordData("score", score);
                    if (correctCount != 0) {
                        AddCoinView addCoinView = new AddCoinView(context, 9);
                        rlRoot.addView(addCoinView);
                        // Awards 30 coins per correct answer, so 3 correct answers give 90.
                        int coin = correctCount * 30;
                        addCoinView.showCoinGain(coin);
                        getOrCreateCountRecord().setGoldIncrement(coin);
                        putRecordData("gold", coin);
                        playCoinSound();
                    } else {
                        putRecordData("gold", 0);
                    }
                    reportQuizResult();
                }, Logger::reportThrowable);
        RxView.clicks(ibNextPage).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            postNextEvent();
            ibNextPage.setVisibility(View.GONE);
        }, Logger::reportThrowable);
    }

    @Override
    public void getArgs(Bundle bundle) {
        courseJson = (CourseJson) getArguments().getSerializable("moduleJson");
    }



    /**
     * The order matters. applyAnswers first rewrites clozeText and userAnswers, renderText then
     * places spans on the new text, and the scroll and submit checks rely on both.
     */
    public void defaultTextColor(){
        applyAnswers();
        renderText();
        scrollToQuestion(currentIndex);
        updateSubmitVisibility();
    }

    @Subscribe
    public void getChoiceAnswer(StringQuad stringQuad) {
        if (visibleToUser) {
            String sequence = stringQuad.getSecond();
            String answer = stringQuad.getThird();
            // Becomes the highlighted blank: renderText bolds the span whose sequence equals
            // currentIndex.
            currentIndex = PriceFormatter.parseInt(sequence);
            choiceAnswers.put(currentIndex, answer);
            TestRecord record = new TestRecord();
            record.setClozeid(clozeId);
            record.setQuestionid(stringQuad.getFirst());
            record.setAnswer(answer);
            record.setResult(stringQuad.getFourth());
            record.setType("jumbled_sentence");
            records.put(stringQuad.getFirst(), record);
            defaultTextColor();
        }

    }


    /**
     * Sequences are parsed with Integer.valueOf, which throws NumberFormatException on non-numeric
     * text. firstSequence is only taken while it is still -1, so a second load keeps the first
     * value.
     */
    private void loadCloze(TestCloze cloze) {
        clozeText = cloze.getText();
        clozeText = clozeText.replace(escapedNewline, newlineIndent);
        clozeId = cloze.getId();
        List<CourseQuestion> questions = cloze.getQuestions();
        questionCount = questions.size();
        correctAnswers = new HashMap<>();
        userAnswers = new HashMap<>();
        choiceAnswers = new HashMap<>();

        questionFragments = new ArrayList<>();
        for (CourseQuestion question : questions) {
            if (firstSequence == -1) {
                firstSequence = Integer.valueOf(question.getSequence());
            }
            answers = question.getAnswers();
            questionAnswers.put(question.getId(), answers);
            for (CourseAnswer answer : answers) {
                if (StringUtils.equals(answer.getResult(), "1")) {
                    // If more than one answer is marked "1", the last one listed becomes the
                    // correct answer.
                    correctAnswers.put(Integer.valueOf(question.getSequence()), answer.getAnswer());
                }
            }
            TestClozeQuestionFragment fragment = TestClozeQuestionFragment.newInstance(clozeId,question);
            questionFragments.add(fragment);
        }

        renderText();
    }

    private void setupPager() {
        viewpagerQuestion.setAdapter(new TestClozePagerAdapter(this,getChildFragmentManager()));
        viewpagerQuestion.setOnPageChangeListener(new TestClozePageChangeListener(this));
    }

    /**
     * Shows the button once every blank has an answer; nothing here hides it again.
     */
    private void updateSubmitVisibility() {
        if (userAnswers.size() == questionCount) {
            tvClozeSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void loadColors() {
        currentColor = getResources().getColor(R.color.question_current);
        otherColor = getResources().getColor(R.color.question_other);
        correctColor = getResources().getColor(R.color.correct_green);
        incorrectColor = getResources().getColor(R.color.incorrect_red);
    }

    /**
     * Estimates the scroll offset from the marker's relative position in the text. With content
     * 2000 px high, a viewport of 800 px and the marker at character 500 of 1000, the target is
     * 1200 * 500 / 1000 = 600.
     */
    private void scrollToQuestion(int index) {
        String searchString = "(" + index + ")";
        final int viewportHeight = scrollviewContent.getHeight();
        final int contentLength = clozeText.length();
        final int contentHeight = tvContent.getHeight();
        int targetCharIndex = clozeText.indexOf(searchString);
        int scrollTarget = (contentHeight - viewportHeight) * targetCharIndex / contentLength;
        scrollviewContent.smoothScrollTo(0, scrollTarget);
    }

    /**
     * Replaces only the first regex match. quoteReplacement keeps any "$" or "\" in the answer
     * literal.
     */
    private void replaceText(String from, String to) {
        clozeText = clozeText.replaceFirst(from, Matcher.quoteReplacement(to));
    }

    /**
     * Before submission, each pick replaces the old word (the user's previous answer, or "___") in
     * front of "(n)" and is then stored in userAnswers, so the next pick for that blank finds the
     * new word. After submission, answerMode swaps each user word for the correct one and the
     * other mode swaps it back. For example, with user "go" and correct "went" for blank 3,
     * answerMode turns "go(3)" into "went(3)".
     */
    private void applyAnswers() {
        if (submitted) {
            if (answerMode) {
                for (int index : userAnswers.keySet()) {
                    // The argument is a regular expression, so the whole string is quoted to
                    // match "answer(n)" literally.
                    String from = Pattern.quote(userAnswers.get(index) + "(" + index + ")");
                    String to = correctAnswers.get(index) + "(" + index + ")";
                    replaceText(from, to);
                }
            } else {
                for (int index : userAnswers.keySet()) {
                    String from = Pattern.quote(correctAnswers.get(index) + "(" + index + ")");
                    String to = userAnswers.get(index) + "(" + index + ")";
                    replaceText(from, to);
                }
            }
        } else {
            for (int index : choiceAnswers.keySet()) {
                String from = Pattern.quote((userAnswers.get(index) == null ? blankPlaceholder : userAnswers.get(index)) + "(" + index + ")");
                String to = choiceAnswers.get(index) + "(" + index + ")";
                replaceText(from, to);
                userAnswers.put(index, choiceAnswers.get(index));
            }

        }
    }

    /**
     * Rebuilds every span from scratch on each call. Each span runs from the marker position minus
     * the word length to the end of the marker. For example, "went(3)" with "(3)" at index 20
     * spans 16 to 23. If a span would start before 0, drawing stops with the error dialog and
     * tvContent keeps its previous text.
     */
    private void renderText() {
        spannableText = new SpannableStringBuilder(clozeText);
        int targetCharIndex;
        if (submitted) {
            if (answerMode) {
                for (int index = firstSequence; index < firstSequence + questionCount; index++) {
                    String searchString = "(" + index + ")";
                    targetCharIndex = clozeText.indexOf(searchString);
                    String correctAnswer = correctAnswers.get(index);
                    if (correctAnswer != null) {
                        int spanWidth = correctAnswer.length();
                        // In answerMode every blank now holds its correct word, so all of them are
                        // coloured as correct.
                        int targetColor = correctColor;
                        int spanStart = targetCharIndex - spanWidth;
                        int spanEnd = targetCharIndex + searchString.length();
                        if (spanStart < 0) {
                            showErrorDialog();
                            return;
                        }
                        spannableText.setSpan(new ForegroundColorSpan(targetColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }
            } else {
                for (int index = firstSequence; index < firstSequence + questionCount; index++) {
                    String searchString = "(" + index + ")";
                    targetCharIndex = clozeText.indexOf(searchString);
                    String userAnswer = userAnswers.get(index);
                    String correctAnswer = correctAnswers.get(index);
                    if (userAnswer != null && correctAnswer != null) {
                        int spanWidth;
                        int targetColor;
                        // A correct word is coloured with correctColor; a wrong one gets
                        // incorrectColor, with the span measured on the user's word, since that is
                        // what the text holds.
                        if (userAnswer.equals(correctAnswer)) {
                            spanWidth = correctAnswer.length();
                            targetColor = correctColor;
                        } else {
                            spanWidth = userAnswer.length();
                            targetColor = incorrectColor;
                        }
                        int spanStart = targetCharIndex - spanWidth;
                        int spanEnd = targetCharIndex + searchString.length();
                        if (spanStart < 0) {
                            showErrorDialog();
                            return;
                        }
                        spannableText.setSpan(new ForegroundColorSpan(targetColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            for (int index = firstSequence; index < firstSequence + questionCount; index++) {
                String searchString = "(" + index + ")";
                targetCharIndex = clozeText.indexOf(searchString);
                String userAnswer = userAnswers.get(index);
                // 3 is the length of blankPlaceholder, the text an unanswered blank holds.
                int spanWidth = userAnswer == null ? 3 : userAnswer.length();
                int spanStart = targetCharIndex - spanWidth;
                int spanEnd = targetCharIndex + searchString.length();
                if (spanStart < 0) {
                    showErrorDialog();
                    return;
                }

                int targetColor = currentColor;
                if (index == currentIndex) {
                    spannableText.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableText.setSpan(new ForegroundColorSpan(targetColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(spannableText);
    }

    /**
     * Adds one numbered label per question fragment, numbered from 1; the first starts black and
     * the rest grey.
     */
    private void createIndicators() {
        indicators = new TextView[questionFragments.size()];
        int count = 1;
        for (int i = 0; i < questionFragments.size(); i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(15, 0, 15, 0);
            textView.setLayoutParams(layoutParams);
            if (i == 0) {
                textView.setText(count + "");
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setText(count + "");
                textView.setTextColor(Color.GRAY);
            }
            indicators[i] = textView;
            llImageGroup.addView(indicators[i]);
            count++;
        }
    }


    /**
     * All three lists are filled in the same pass, so their positions line up record by record.
     * The return value counts records whose result is "1".
     */
    private int submitAnswers() {
        //记录答题数据并返回答对的题数
        List<String> rightQuestionIds = new ArrayList<>();
        int total = 0;
        Iterator<TestRecord> recordList = records.values().iterator();
        List<String> mistakeQuestionIds = new ArrayList<>();
        List<String> userAnswerIds = new ArrayList<>();
        List<Integer> correctNessIds = new ArrayList<>();
        while (recordList.hasNext()){
            TestRecord testRecord = recordList.next();
            mistakeQuestionIds.add(testRecord.getQuestionid());
            userAnswerIds.add(testRecord.getAnswer());
            if (StringUtils.equals(testRecord.getResult(),"1")){
                rightQuestionIds.add(testRecord.getQuestionid());
                correctNessIds.add(1);
            }else {
                correctNessIds.add(0);
            }
        }
        putRecordData("quiz_questions",mistakeQuestionIds);
        putRecordData("quiz_answers",userAnswerIds);
        putRecordData("quiz_correctness",correctNessIds);
        total = rightQuestionIds.size();
        return total;
    }

    @Override
    public void showCloze(TestCloze cloze) {
        loadColors();
        loadCloze(cloze);
        setupPager();
    }


    private void showErrorDialog() {
        AnimationType type = AnimationType.Slidetop;
        // The dialog is reused, and it is shown only if it is not already showing, so repeated
        // render failures do not stack dialogs.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        tipDialog
                .setClickToDismiss(false)
                .setTitleText(getString(R.string.tip))
                .setMessageText(getResources().getString(R.string.tip_cloze_error))
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(type)
                .setButtonText(getString(R.string.sure))
                .setButtonClickListener(new TestClozeCloseListener(this));
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }

    }


    private void postNextEvent(){
        NextPageEvent nextPageEvent = new NextPageEvent();
        OttoManager.getInstance().post(nextPageEvent);
    }


    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports counts on pause only for the fragment the user is looking at.
        if (visibleToUser) {
            onPageHidden();
        }
    }

    /**
     * Right holds the ids of records whose result is "1", and total is the number of records. The
     * article is identified by the MD5 of the current clozeText.
     */
    private void reportQuestionCount(){
            CountQuestionBean bean = new CountQuestionBean();
            CountQuestionArticleBean countQuestionArticleBean = new CountQuestionArticleBean();
            countQuestionArticleBean.setLevel(0);
            countQuestionArticleBean.setWordCount(lastIndexA);
            countQuestionArticleBean.setMd5(MD5.GetMD5Code(clozeText));
            List<String> hasDoQuestions = new ArrayList<>();
            for (TestRecord testRecord : records.values()){
                if (StringUtils.equals(testRecord.getResult(),"1")){
                    hasDoQuestions.add(testRecord.getQuestionid());
                }
            }
            bean.setArticle(countQuestionArticleBean);
            String[] rights = new String[hasDoQuestions.size()];
            for (int i=0;i<hasDoQuestions.size();i++){
                rights[i] = hasDoQuestions.get(i);
            }
            bean.setRight(rights);
            bean.setTotal(records==null?0:records.size());
            bean.setType(1);
            getOrCreateCountRecord().setCountQuestionBean(bean);
    }

    private void reportQuizResult() {
        // Nothing is tracked while CourseHelper.enabled is true.
        if (CourseHelper.enabled) {
            return;
        }
        putRecordData("quiz_id", clozeId);
        putRecordData("credit",0);
        putRecordData("page_times", 1);
        trackCourseEvent("track", "student_template_quiz_cloze");
    }

    @Override
    public void onPageHidden() {
        // Counts are reported only after a submission.
        if (submitted) {
            reportQuestionCount();
        }
    }

    @Override
    public void onPageVisible() {
        if (viewReady &&visibleToUser){
            lastIndexA = 0;
            postState();
            scheduleScoreUpdate(clozeText, 9);
            playStateSound(false);
        }
    }

    private void postState(){
        StatusFlags statusFlags = new StatusFlags();
        // The active flag carries the submission state, and the label is the cloze id.
        statusFlags.setActive(submitted);
        statusFlags.setLabel(clozeId);
        OttoManager.getInstance().post(statusFlags);
    }

    private void postRecords(){
        TestRecordMap recordMap = new TestRecordMap();
        // Posts the live map itself, not a snapshot.
        recordMap.setRecords(records);
        OttoManager.getInstance().post(recordMap);
    }
}
