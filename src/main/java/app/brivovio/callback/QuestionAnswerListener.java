/*
 * Handles answers and word taps for a question list held by the fragment. Each in-range answer
 * increments questionIndex and records a SubmitTestDataBean scored 3 or -3. A right answer also
 * posts a reward, stores the question id and looks up the question's first right answer. Once
 * questionIndex reaches the list size, it fills questionCount and posts FlagEvent(true, true), the
 * same event that is sent for an out-of-range position.
 */
package app.brivovio.callback;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.adapter.LearnQuestionAdapter;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionBrivoVioFragment;

import app.common.widget.translate.TranslateHelper;
import app.event.FlagEvent;
import app.event.RewardEvent;
import app.log.CrashReporter;

import java.util.List;

import rx.Observable;

public class QuestionAnswerListener implements LearnQuestionAdapter.QuestionListener {
    public final DetailQuestionBrivoVioFragment fragment;

    public QuestionAnswerListener(DetailQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerChosen(int position, boolean rightFlag, String answer) {
        if (position >= 0 && position < fragment.questionList.size()) {
            QuestionBean questionBean = (QuestionBean) fragment.questionList.get(position);
            // Incremented on every in-range call, right or wrong, so the completion check below
            // relies on one call per question.
            fragment.questionIndex++;
            SubmitTestDataBean data = new SubmitTestDataBean();
            data.setOptions(new String[]{answer});
            data.setQuestion(questionBean.getId());
            if (rightFlag) {
                OttoManager.getInstance().post(new RewardEvent(30, 9));
                fragment.questionTexts.add(questionBean.getId());
                List<String> rights = questionBean.getRight();
                if (ListU.notEmpty(rights)) {
                    fragment.lookupWord(rights.get(0), fragment.type);
                }
                fragment.postQuestion(position);
                data.setScore(3);
            } else {
                data.setScore(-3);
            }
            fragment.getLearningStatistics().setSubmitTestDataBean(data);
            // Example: with 4 questions, the fourth call makes questionIndex 4 and fills the
            // summary; questionTexts holds only ids answered right, so right can be shorter than
            // total.
            if (fragment.questionIndex == fragment.questionList.size()) {
                fragment.lookupWord(questionBean.getQuestion(), fragment.type);
                OttoManager.getInstance().post(new FlagEvent(true, true));
                String[] right = new String[fragment.questionTexts.size()];
                fragment.questionTexts.toArray(right);
                fragment.questionCount.setRight(right);
                fragment.questionCount.setTotal(fragment.questionList.size());
            }
            fragment.adapter.notifyDataSetChanged();
            // Turns on stack-from-end and brings the item after the answered one to offset 0.
            if (fragment.adapter.getItemCount() > 1 && position < fragment.adapter.getItemCount()) {
                fragment.layoutManager.setStackFromEnd(true);
                fragment.layoutManager.scrollToPositionWithOffset(position + 1, 0);
            }
            return;
        }
        OttoManager.getInstance().post(new FlagEvent(true, true));
    }

    @Override
    public void onWordClicked(String word) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The tap is dropped when translateEnabled is false; errors raised in the subscriber go to
        // CrashReporter.
        Observable.just(word).compose(fragment.bindToLifecycle()).subscribe(empty -> {
            if (fragment.translateEnabled) {
                TranslateHelper.translate(word, new QuestionTranslateCallback(this, word));
            }
        }, CrashReporter::reportException);
    }
}
