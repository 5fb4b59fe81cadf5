/*
 * Turns a course's test JSON into a multiple-choice question for a ClozeTextView, and posts each
 * tapped answer on the event bus. showCourseJson parses the question, builds its options from the
 * "right" and "wrong" arrays, shuffles them and records the question id. onAnswerClicked later
 * sends that id through postEvent. So showCourseJson must have produced a question first, or the
 * posted event carries a null id.
 */
package app.presenter2;

import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.CourseQuestion;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.event.ContentTriple;
import app.ui.contract.ClozeTextView;
import app.presenter.CourseDetailView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class CourseQuestionPresenter extends BasePresenter implements CourseDetailView {

    public ClozeTextView view;
    /**
     * Set only when showCourseJson parses a non-null question; it stays null until then and keeps
     * the last parsed id afterwards.
     */
    public String questionId;

    public CourseQuestionPresenter(ClozeTextView view) {
        this.view = view;
    }

    /**
     * Packs the current question id, the answer text and the answer's tag string into one
     * ContentTriple, and posts it through the shared OttoManager instance.
     */
    public void postEvent(String answerContent, String answerBody) {
        ContentTriple contentTriple =
                new ContentTriple();
        contentTriple.setFirst(questionId);
        contentTriple.setSecond(answerContent);
        contentTriple.setThird(answerBody);
        OttoManager.getInstance().post(contentTriple);
    }

    @Override
    public void showCourseJson(CourseJson courseJson) {
        // Both the normal path and the catch block hide this dialog, so it closes even when
        // parsing throws.
        view.showLoadingDialog(getString2(R.string.parsing));
        try {
            String testJsonStr = courseJson.getTestJsonStr();
            CourseQuestion question = GsonU.convert(testJsonStr, new CourseQuestionType(this).getType());
            List<CourseAnswer> answers = new ArrayList<>();
            // A missing "right" or "wrong" array yields null and adds no options. Right answers
            // get result "1" and wrong ones "0".
            JSONArray rightArray = BaseJson.getJsonArray(testJsonStr, "right");
            if (rightArray != null) {
                for (int i = 0; i < rightArray.length(); i++) {
                    CourseAnswer answer = new CourseAnswer();
                    answer.setAnswer(rightArray.getString(i));
                    answer.setResult("1");
                    answers.add(answer);
                }
            }
            JSONArray wrongArray = BaseJson.getJsonArray(testJsonStr, "wrong");
            if (wrongArray != null) {
                for (int i = 0; i < wrongArray.length(); i++) {
                    CourseAnswer answer = new CourseAnswer();
                    answer.setAnswer(wrongArray.getString(i));
                    answer.setResult("0");
                    answers.add(answer);
                }
            }
            // Correct options are appended before wrong ones, so without the shuffle the right
            // answers would always come first.
            Collections.shuffle(answers);
            // A null parse result shows nothing, but the loading dialog is still hidden below.
            if (question != null) {
                questionId = question.getId();
                question.setAnswers(answers);
                view.showQuestion(question);
            }
            view.hideLoadingDialog();
        } catch (Exception e) {
            // Any parsing or JSON error is reported and no question is shown.
            CrashReporter.reportException(e);
            view.hideLoadingDialog();
        }
    }

    @Override
    public void onAnswerClicked(TextView targetView) {
        String correctString = "1";
        // An answer counts as correct only when the view's tag string is exactly "1".
        boolean isCorrect = StringUtils.equals(targetView.getTag().toString(), correctString);
        // Posts everything after the first ". ", so "B. apple" posts "apple".
        // Text without ". " throws ArrayIndexOutOfBoundsException.
        postEvent(targetView.getText().toString().split("\\. ", 2)[1],
                targetView.getTag().toString());
        // The event is posted before the highlight, whether or not the answer is correct.
        view.setTextHighlight(targetView, isCorrect);
    }

}
