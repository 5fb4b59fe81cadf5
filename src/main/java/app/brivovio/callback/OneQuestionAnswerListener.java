/*
 * Handles answers and word taps for a question list held by the fragment, writing into the
 * fragment's shared fields. Each in-range answer increments questionIndex and builds a
 * SubmitTestDataBean scored 3 when right or -3 when wrong. It then sends a Gson-serialized
 * RemoteActionMsg to the host activity, ends its session, rebinds the adapter and scrolls on. When
 * questionIndex reaches questionList.size(), questionCount is filled with the ids answered right.
 * Word taps pass through the fragment's bindToLifecycle transformer to TranslateHelper when
 * translateEnabled is set.
 */
package app.brivovio.callback;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.adapter.LearnQuestionAdapter;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionOneBrivoVioFragment;

import app.common.widget.translate.TranslateHelper;
import app.event.FlagEvent;
import app.event.RewardEvent;
import app.log.CrashReporter;

import java.util.List;
import java.util.Objects;

import rx.Observable;

public class OneQuestionAnswerListener implements LearnQuestionAdapter.QuestionListener {
    public final DetailQuestionOneBrivoVioFragment fragment;

    public OneQuestionAnswerListener(DetailQuestionOneBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerChosen(int position, boolean rightFlag, String answer) {
        // Only an in-range position is handled; any other position falls through to posting
        // FlagEvent(true, true) at the end.
        if (position >= 0 && position < fragment.questionList.size()) {
            QuestionBean questionBean = (QuestionBean) fragment.questionList.get(position);
            String flag;
            // Counted on every in-range call, right or wrong, and a repeated call for the same
            // position counts again, so completion comes after questionList.size() calls.
            fragment.questionIndex++;
            SubmitTestDataBean data = new SubmitTestDataBean();
            data.setOptions(new String[]{answer});
            data.setQuestion(questionBean.getId());
            if (rightFlag) {
                flag = "right";
                OttoManager.getInstance().post(new RewardEvent(30, 9));
                fragment.questionTexts.add(questionBean.getId());
                List<String> rights = questionBean.getRight();
                if (ListU.notEmpty(rights)) {
                    fragment.lookupWord(rights.get(0), fragment.type);
                }
                fragment.postQuestion(position);
                data.setScore(3);
            } else {
                flag = "wrong";
                data.setScore(-3);
            }
            RemoteActionMsg msg = new RemoteActionMsg();
            msg.setType("omnipotentClass");
            msg.setSubType("pageIndex");
            msg.setAnswer(flag);
            // getActivity() must be non-null and a BaseCountDataBrivoVioDataActivity;
            // requireNonNull throws a NullPointerException when the fragment has no activity, and
            // the problem index is sent as a string.
            msg.setCommand(((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).getProblemIndex() + "");
            msg.setActionParam("omnipotent_article_choice_question");
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).showMessage(GsonU.string(msg));
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onSessionEnd();
            fragment.getLearningStatistics().setSubmitTestDataBean(data);
            // Example: with 3 questions and the first and third answered right, the third call
            // makes questionIndex 3, so right holds those two ids and total is 3.
            if (fragment.questionIndex == fragment.questionList.size()) {
                fragment.lookupWord(questionBean.getQuestion(), fragment.type);
                String[] right = new String[fragment.questionTexts.size()];
                fragment.questionTexts.toArray(right);
                fragment.questionCount.setRight(right);
                fragment.questionCount.setTotal(fragment.questionList.size());
            }
            fragment.adapter.notifyDataSetChanged();
            // Example: answering item 0 of 3 scrolls item 1 to offset 0; a list with a single item
            // is not scrolled.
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
        // translateEnabled is checked inside the subscriber; errors raised there go to
        // CrashReporter.reportException.
        Observable.just(word).compose(fragment.bindToLifecycle()).subscribe(empty -> {
            if (fragment.translateEnabled) {
                TranslateHelper.translate(word, new DetailQuestionTranslateCallback(this, word));
            }
        }, CrashReporter::reportException);
    }
}
