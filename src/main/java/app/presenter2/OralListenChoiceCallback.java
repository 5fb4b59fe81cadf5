/*
 * Parses a listening multiple-choice JSON string into OralListenMc, totals its question scores for
 * the progress view, then shows the questions. A JSON syntax error is logged and not rethrown, and
 * the view then receives null questions.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.oral.OralListenMc;
import com.google.gson.JsonSyntaxException;

import app.contract.OralListenChoiceContract;
import app.core.speech.BasePresenter;
import app.util.EventTracker;

public class OralListenChoiceCallback extends BasePresenter implements OralListenChoiceContract.Presenter {

    public OralListenChoiceContract.View2 view;

    public OralListenChoiceCallback(OralListenChoiceContract.View2 view) {
        this.view = view;
    }

    @Override
    public void checkAnswer(String totalChoice) {
        OralListenMc oralListenChoice = null;
        try {
            oralListenChoice = GsonU.convert(totalChoice, OralListenMc.class);
            if (oralListenChoice != null) {

                float score = 0;
                // Sums the scores of the listed questions as a float; scores 2, 3 and 5 give
                // showProgress(10). Progress is shown only when parsing returned an object.
                for (OralListenMc.ListeningQuestions questions : oralListenChoice.getListening_questions()) {
                    score += questions.getScore();
                }
                view.showProgress(score);
            }

        } catch (JsonSyntaxException e) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";parseJson() oralListenChoice 为null");
            e.printStackTrace();
        }

        if (oralListenChoice != null) {
            view.showListenQuestion(oralListenChoice);
        } else {
            view.showListenQuestion(null);
        }

    }

}
