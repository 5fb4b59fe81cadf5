/*
 * Reacts to answers and word taps in a DetailQuestionFragment's question list. Each answer in
 * range advances the fragment's index and builds a SubmitTestDataBean holding the chosen option
 * and a score of 3 or -3, which it stores on the read result. A right answer also posts a reward,
 * records the question id and posts word and question data. When the index reaches the question
 * count, it fills countBean and posts the completion FlagEvent. Word taps start a translation that
 * returns through DetailTranslateCallback.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.adapter.LearnQuestionAdapter;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import app.common.widget.translate.TranslateHelper;
import app.event.FlagEvent;
import app.event.RewardEvent;
import app.log.CrashReporter;

import java.util.List;

import rx.Observable;

public class QuestionAnswerListener implements LearnQuestionAdapter.QuestionListener {
    public final DetailQuestionFragment fragment;

    public QuestionAnswerListener(DetailQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerChosen(int position, boolean isRight, String answer) {
        // An out-of-range position only posts the completion FlagEvent, with no counting or
        // scoring; for example, position 5 with 5 questions.
        if (position < 0 || position >= fragment.questions.size()) {
            OttoManager.getInstance().post(new FlagEvent(true, true));
            return;
        }
        QuestionBean question = fragment.questions.get(position);
        // index grows by one on every call, whatever the position, so answering the same question
        // twice counts twice toward the total.
        fragment.index++;

        SubmitTestDataBean submitTestDataBean = new SubmitTestDataBean();
        submitTestDataBean.setOptions(new String[]{answer});
        submitTestDataBean.setQuestion(question.getId());

        if (isRight) {
            OttoManager.getInstance().post(new RewardEvent(30, 9));
            fragment.optionTexts.add(question.getId());
            List<String> rightAnswers = question.getRight();
            // Only the first right answer is posted as a word, and only when the list is not
            // empty.
            if (ListU.notEmpty(rightAnswers)) fragment.postWord(rightAnswers.get(0), fragment.type);
            fragment.postQuestion(position);
            submitTestDataBean.setScore(3);
        } else {
            submitTestDataBean.setScore(-3);
        }
        fragment.getReadResult().setSubmitTestDataBean(submitTestDataBean);

        // all questions answered
        if (fragment.index == fragment.questions.size()) {
            fragment.postWord(question.getQuestion(), fragment.type);
            OttoManager.getInstance().post(new FlagEvent(true, true));
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment instanceof LearnVideoFragment) {
                ((LearnVideoFragment) parentFragment).showNextControls();
            }
            // optionTexts holds the ids of questions answered right; with 3 of 5 right, countBean
            // gets those 3 ids and a total of 5.
            String[] optionStrings = new String[fragment.optionTexts.size()];
            fragment.optionTexts.toArray(optionStrings);
            fragment.countBean.setRight(optionStrings);
            fragment.countBean.setTotal(fragment.questions.size());
        }
        fragment.adapter.notifyDataSetChanged();
        // Needs more than one item; answering position 1 in a list of 4 scrolls to position 2 with
        // zero offset.
        if (fragment.adapter.getItemCount() > 1 && position < fragment.adapter.getItemCount())
        {
            // scroll to the next question
            fragment.layoutManager.setStackFromEnd(true);
            fragment.layoutManager.scrollToPositionWithOffset(position + 1, 0);
        }
    }

    @Override
    public void onWordClicked(final String string) {
        // Translation starts only if the fragment is ready and translateEnabled is true when the
        // item arrives; any error goes to CrashReporter.
        if (!fragment.ready) return;
        Observable.just(string).compose(fragment.bindToLifecycle()).subscribe(item ->
        { if (fragment.translateEnabled) TranslateHelper.translate(string, new DetailTranslateCallback(QuestionAnswerListener.this, string)); }, CrashReporter::reportException);
    }
}
