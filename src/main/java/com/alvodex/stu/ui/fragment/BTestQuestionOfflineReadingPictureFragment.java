/*
 * Shows one offline multiple-choice reading question with an optional local picture, lets the
 * learner tap one option, and records the outcome. newInstance packs the answers and the question
 * as JSON strings, and getArgs parses them back. initView then builds one TextView per answer,
 * recolors any answer restored from saved state, and attaches tap handlers. A tap marks the
 * option, disables the options, records a score through reportAnswer, then plays a result sound,
 * an optional explanation voice and finally answerListener. The skip button wired in setListener
 * notifies answerListener without waiting for the explanation voice.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.CountClazzExerciseBean;
import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.ui.activity.BLearning1500Fragment;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.listener.OfflineReadingPictureAnswerListType;
import app.util.ReadingOfflineCache;
import app.util.EventTracker;
import app.util.StaticResources;
import app.audio.BooleanCallback;
import app.event.TaskRecord;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class BTestQuestionOfflineReadingPictureFragment extends BaseCourseFragment {
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;
    @BindView(R.id.image)
    public SimpleDraweeView image;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rlText)
    public RelativeLayout rlText;
    @BindView(R.id.tvSkip)
    public TextView tvSkip;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    /**
     * Parsed in getArgs. List order decides each option's letter prefix, and each Answer's result
     * becomes its option view's tag.
     */
    public List<Answer> answers;
    /**
     * Text of the last tapped option, or empty when nothing has been tapped. It is saved and
     * restored across recreation, and initView matches it against option texts to recolor that
     * option.
     */
    public String lastAnswer = "";
    /**
     * Whether the tapped option in lastAnswer was correct. It only matters while lastAnswer is
     * non-empty.
     */
    public boolean lastResult = false;
    /**
     * May be null, so every call site checks it first. Every call in this class passes true, after
     * the explanation ends or on skip, so the flag marks the question as finished rather than
     * carrying correctness.
     */
    public BooleanCallback answerListener;
    public String questionText = "";
    /**
     * Parsed from JSON in getArgs, which reads the question text from it at once, so the info
     * argument must parse to a non-null object.
     */
    public QuestionsList questionInfo;
    /**
     * Text of the tapped option, sent as the option in reportAnswer. Unlike lastAnswer, it is not
     * written to the saved-state bundle.
     */
    public String selectedOption = "";

    /**
     * The answer argument must already be JSON for a list of Answer objects. The info object is
     * serialized here, so both arguments travel as strings under the keys that getArgs reads back.
     */
    public static BTestQuestionOfflineReadingPictureFragment newInstance(String answer, QuestionsList info) {
        BTestQuestionOfflineReadingPictureFragment videoQuestionFragment = new BTestQuestionOfflineReadingPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_question_answer", answer);
        bundle.putString("video_question_info", GsonU.string(info));
        videoQuestionFragment.setArguments(bundle);
        return videoQuestionFragment;
    }

    @Override
    public void getArgs(Bundle args) {
        // This Type is the target type when parsing the answer JSON into the answers list.
        Type listType = new OfflineReadingPictureAnswerListType(this).getType();
        answers = GsonU.convert(args.getString("video_question_answer"), listType);
        questionInfo = GsonU.convert(args.getString("video_question_info"), QuestionsList.class);
        // An empty question text is replaced in initView by a fixed prompt.
        questionText = questionInfo.getQuestion();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_video_question_item_offline_test_picture;
    }

    @Override
    public void initView() {
        // The d5 dimension in pixels is used as top and bottom padding on every option.
        final int padding = getResources().getDimensionPixelSize(R.dimen.d5);
        title.setText(questionInfo.getDisplay());
        llAnswer.removeAllViews();
        // The views are kept in an array so the second loop can attach click handlers after all
        // options have been added.
        TextView[] texts = new TextView[answers.size()];
        for (int i = 0; i < texts.length; i++) {
            // Inflated without a parent, which is why layout params are set explicitly below.
            texts[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview, null);
            String str = answers.get(i).getAnswer();
            // LETTER_BIG is indexed by position, so the answer count must not exceed its length.
            // For example, the third answer gets the LETTER_BIG[2] prefix.
            texts[i].setText(KeyMaps.VideoQuestion.LETTER_BIG[i] + str);
            // The tag carries the answer's result, and the click handler compares its string form
            // with "1".
            texts[i].setTag(answers.get(i).getResult());
            texts[i].setPadding(0, padding, 0, padding);
            texts[i].setTextColor(getResources().getColor(R.color.black));
            texts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17));
            texts[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Restores only the color after recreation, not the check or cross icon. Matching is
            // by text, so options with identical text are all recolored.
            if (StringUtils.isNotEmpty(lastAnswer) && StringUtils.equals(lastAnswer, str)) {
                if (lastResult) {
                    texts[i].setTextColor(context.getResources().getColor(R.color.correct_green));
                } else {
                    texts[i].setTextColor(context.getResources().getColor(R.color.incorrect_red));
                }
            }
            llAnswer.addView(texts[i]);
        }
        String question_str = StringUtils.isNotEmpty(questionText) ? questionText : "Please choose an answer";
        tvQuestion.setText(question_str);
        for (int i = 0; i < texts.length; i++) {
            final int pos = i;
            // Holds this tap's outcome. One branch below sets it, and reportAnswer reads it at the
            // end of the same click.
            final AtomicReference<String> reference_result = new AtomicReference<>("");
            texts[i].setOnClickListener((view) -> {
                selectedOption = answers.get(pos).getAnswer();
                TextView textView = (TextView) view;
                lastAnswer = answers.get(pos).getAnswer();
                // Only a tag whose string is exactly "1" counts as correct. Any other value, such
                // as "0", takes the wrong branch.
                if (StringUtils.equals(textView.getTag().toString(), "1")) {
                    textView.setTextColor(context.getResources().getColor(R.color.correct_green));
                    Drawable mDrawable = context.getResources().getDrawable(R.drawable.icon_question_correct);
                    if (mDrawable != null) {
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first or the icon would not show.
                        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, mDrawable, null);
                        textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.d15));
                    }
                    // Disables the option views before the sound starts, so no second answer can
                    // be given for this question.
                    enableAnswerOptions();
                    lastResult = true;
                    // Runs after the result sound. With an explanation voice, the text panel
                    // appears only under a BLearning1500Fragment parent with non-empty explain
                    // text, with skip visible, then the voice plays before the listener is called.
                    // Without a voice, the listener is called at once.
                    playResultSound(true, () -> {
                        if (StringUtils.isNotEmpty(questionInfo.getExplain_voice())) {
                            if (getParentFragment() instanceof BLearning1500Fragment && StringUtils.isNotEmpty(questionInfo.getExplain_text())) {
                                rlText.setVisibility(View.VISIBLE);
                                tvContent.setText(questionInfo.getExplain_text());
                                tvSkip.setVisibility(View.VISIBLE);
                            }
                            playAudioWithCallback(questionInfo.getExplain_voice(), () -> {
                                if (null != answerListener) {
                                    answerListener.onToggle(true);
                                }
                            });
                        } else {
                            if (null != answerListener) {
                                answerListener.onToggle(true);
                            }
                        }
                    });
                    // The outcome is recorded on the tap itself, before any sound finishes.
                    reference_result.set("right");
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    Drawable mDrawable = context.getResources().getDrawable(R.drawable.icon_question_incorrect);
                    if (mDrawable != null) {
                        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, mDrawable, null);
                        textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.d15));
                    }
                    enableAnswerOptions();
                    lastResult = false;
                    playResultSound(false, () -> {
                        // On a wrong answer the explanation panel is shown whether or not a voice
                        // exists, and skip stays hidden, so the learner cannot cut the voice
                        // short.
                        if (getParentFragment() instanceof BLearning1500Fragment && StringUtils.isNotEmpty(questionInfo.getExplain_text())) {
                            rlText.setVisibility(View.VISIBLE);
                            tvContent.setText(questionInfo.getExplain_text());
                            tvSkip.setVisibility(View.GONE);
                        }
                        if (StringUtils.isNotEmpty(questionInfo.getExplain_voice())) {
                            playAudioWithCallback(questionInfo.getExplain_voice(), () -> {
                                if (null != answerListener) {
                                    answerListener.onToggle(true);
                                }
                            });
                        } else {
                            if (null != answerListener) {
                                answerListener.onToggle(true);
                            }
                        }
                    });
                    reference_result.set("wrong");
                }
                // Called synchronously on the tap, before any sound callback runs. The options are
                // disabled above, so this runs once per question view.
                reportAnswer(reference_result.get());
            });
        }
        // The picture is loaded from a local file path built from the image value, and the view is
        // hidden when that value is empty.
        if (StringUtils.isNotEmpty(questionInfo.getImage())) {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(FrescoFactory.file(StaticResources.getSaveFilePath(questionInfo.getImage())));
        } else {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved values are restored before super.onCreate runs. A missing key yields null,
        // which isNotEmpty in initView treats as no earlier answer.
        if (null != savedInstanceState) {
            lastAnswer = savedInstanceState.getString("histroyanswer");
            lastResult = savedInstanceState.getBoolean("histroyresult");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys, spelled as they are, must match the ones read in onCreate.
        outState.putString("histroyanswer", lastAnswer);
        outState.putBoolean("histroyresult", lastResult);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first click in each 800 ms window. For example, taps at 0,
        // 300 and 900 ms handle 0 and 900. Subscription errors go to CrashReporter.
        RxView.clicks(tvSkip).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(v -> {
            EventTracker.reportDebug("真题测验点击跳过");
            tvSkip.setVisibility(View.GONE);
            // A TaskRecord event is posted before the listener is notified.
            postAudioEvent(new TaskRecord());
            if (null != answerListener) {
                answerListener.onToggle(true);
            }
        }, CrashReporter::reportException);
    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // For example, a swipe from y=100 to y=300 with 40 px of horizontal drift at 2500 px/s is
        // ignored. Any exception from the check or the base handling is swallowed.
        try {
            // A fast, mostly vertical downward swipe is ignored
            if (e2.getY() - e1.getY() > 150.0F && Math.abs(velocityY) > 2000.0F && Math.abs(e1.getX() - e2.getX()) < 150.0F) {
                return;
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces any earlier listener. It only needs to be set before an answer or skip finishes,
     * since the listener is read at callback time.
     */
    public void setAnswerListener(BooleanCallback b) {
        answerListener = b;
    }

    /**
     * 禁用所有答案选项
     */
    private void enableAnswerOptions() {
        // llAnswer is null after the view binding is cleared, so the loop is skipped then.
        if (null != llAnswer) {
            for (int i = 0; i < llAnswer.getChildCount(); i++) {
                if (llAnswer.getChildAt(i) instanceof TextView) {
                    // Only TextView children are disabled. Disabled views do not fire their click
                    // listeners.
                    llAnswer.getChildAt(i).setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    /**
     * 报告答题情况
     */
    private void reportAnswer(String result) {
        EventTracker.reportDebug("真题测验统计id" + questionInfo.getId());
        CountClazzExerciseBean.ClazzExerciseAnswersBean bean = new CountClazzExerciseBean.ClazzExerciseAnswersBean();
        bean.setKnowledge(questionInfo.getKnowledge());
        bean.setQuestion_id(questionInfo.getId());
        bean.setQuestion_type(questionInfo.getType());
        bean.setOption(selectedOption);
        // A right answer scores 3 and a wrong one scores -3. Any other string leaves the score
        // unset.
        if (StringUtils.equals(result, "right")) {
            bean.setScore(3);
        } else if (StringUtils.equals(result, "wrong")) {
            bean.setScore(-3);
        }
        // The finished bean is appended to the offline cache singleton.
        ReadingOfflineCache.getInstance().addRealExerciseAnswer(bean);
    }
}
