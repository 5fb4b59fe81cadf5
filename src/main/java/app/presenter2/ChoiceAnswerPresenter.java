/*
 * Turns a list of questions into shuffled answer options for the view, keyed by each question's
 * position in the list. Right answers are marked "1" and wrong ones "0".
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionBean;

import app.core.speech.BasePresenter;
import app.presenter.QuestionCallback;
import app.ui.contract.AnswerMapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceAnswerPresenter extends BasePresenter implements QuestionCallback, app.contract.interact.DetailQuestionBrivoVioContact.DetailQuestionPresenter {
    private AnswerMapView view;

    public ChoiceAnswerPresenter(AnswerMapView view) {
        this.view = view;
    }

    @Override
    public void onQuestions(List<QuestionBean> questionBeans) {
        // A null or empty list leaves the view untouched; showAnswers is not called.
        if (ListU.notEmpty(questionBeans)) {
            Map<Integer, List<Answer>> map = new HashMap<>();
            for (int i = 0; i < questionBeans.size(); i++) {
                List<Answer> list = new ArrayList<>();
                // Both lists must be non-null, since their sizes are read directly.
                List<String> right = questionBeans.get(i).getRight();
                List<String> wrong = questionBeans.get(i).getWrong();
                for (int j = 0; j < right.size(); j++) {
                    Answer answer = new Answer();
                    answer.setAnswer(right.get(j));
                    answer.setResult("1");
                    list.add(answer);
                }
                for (int j = 0; j < wrong.size(); j++) {
                    Answer answer = new Answer();
                    answer.setAnswer(wrong.get(j));
                    answer.setResult("0");
                    list.add(answer);
                }
                // The shuffle mixes right and wrong options, so their order carries no meaning.
                // With right [a] and wrong [b, c], the view gets the three options in random
                // order, with a marked "1".
                Collections.shuffle(list);
                // Keys are 0-based list indexes, not question ids.
                map.put(i, list);
            }
            view.showAnswers(map);
        }
    }
}
