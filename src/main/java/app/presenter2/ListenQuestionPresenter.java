/*
 * Prepares listening fill-in-the-blank questions for a View2. loadQuestions numbers each question
 * from 1 and sums the scores, then in one subscriber hands the total to showProgress and the list
 * to showQuestions, and finally builds the reference-answer text. Each step wraps the list in an
 * Observable.just chain that filters out empty lists, so an empty list produces no view call at
 * all. No scheduler is set on these chains, so each subscriber runs before the calling method
 * returns.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.oral.OralListenFB;

import app.contract.OralListenFillBlankContract;
import app.core.speech.BasePresenter;
import rx.Observable;

import java.util.List;

public class ListenQuestionPresenter extends BasePresenter implements OralListenFillBlankContract.Presenter {

    public OralListenFillBlankContract.View2 view;

    public ListenQuestionPresenter(OralListenFillBlankContract.View2 view) {
        this.view = view;
    }


    /**
     * 显示参考答案
     */
    private void showReferenceAnswers(final List<? extends OralListenFB.ListeningQuestions> listeningQuestionsList) {
        //拼接参考答案
        Observable.just(listeningQuestionsList)
                .filter(ListU::notEmpty)
                .map(listeningQuestions -> {
                    // Collects one line per question whose answers join to non-empty text; for
                    // example, answers [a, b] on the second question add "2)a/b" and a newline.
                    final StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < listeningQuestionsList.size(); i++) {
                        List<String> reference_answer = listeningQuestionsList.get(i).getReference_answer();
                        // Copy of the loop index, because the lambda below can only capture
                        // effectively final variables.
                        int finalI = i;
                        // A question with an empty answer list, or with answers that join to empty
                        // text, adds no line, but later questions keep their own numbers, so the
                        // numbering can skip.
                        Observable.just(reference_answer)
                                .filter(ListU::notEmpty)
                                .map(strings -> {
                                    StringBuilder builder1 = new StringBuilder();
                                    for (int j = 0; j < reference_answer.size(); j++) {
                                        // The slash goes only between answers, never before the
                                        // first one.
                                        if (j > 0) builder1.append("/");
                                        builder1.append(reference_answer.get(j));
                                    }
                                    return builder1.toString();
                                })
                                .filter(StringUtils::isNotEmpty)
                                .subscribe(s -> {
                                    builder.append(finalI + 1);
                                    builder.append(")");
                                    builder.append(s);
                                    builder.append("\n");
                                });
                    }
                    // The builder itself is returned; the outer isNotEmpty filter accepts it as a
                    // CharSequence, so showAnswerResult is called only when at least one line was
                    // added.
                    return builder;
                })
                .filter(StringUtils::isNotEmpty)
                .subscribe(stringBuilder -> view.showAnswerResult(stringBuilder.toString()));
    }


    @Override
    public void loadQuestions(final List<? extends OralListenFB.ListeningQuestions> listeningQuestionsList) {
        Observable.just(listeningQuestionsList)
                .filter(ListU::notEmpty)
                .map(listeningQuestions -> {
                    float totalScore = 0;
                    for (int i = 0, length = listeningQuestionsList.size(); i < length; i++) {
                        OralListenFB.ListeningQuestions listeningQuestions1 = listeningQuestionsList.get(i);
                        // setNumber changes the caller's own question objects, so the numbers are
                        // already set when showQuestions receives the same list.
                        listeningQuestions1.setNumber(String.valueOf(i + 1));
                        totalScore += listeningQuestions1.getScore();
                    }
                    return totalScore;
                })
                .subscribe(aFloat -> {
                    view.showProgress(aFloat);
                    view.showQuestions(listeningQuestionsList);
                    // The reference answers are sent after showQuestions, so the view gets the
                    // questions before the answer text.
                    showReferenceAnswers(listeningQuestionsList);
                });
    }

}
