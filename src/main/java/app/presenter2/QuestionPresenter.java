/*
 * Turns raw JSON question strings into Question objects for a TaskStatusView, either singly or as
 * a list, and reports a pass state for each index. parseQuestion reads fields by key, merges the
 * right and wrong answer arrays into one list marked "1" or "0", and shuffles that list. The pass
 * state is a string match against the status field.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import app.content.model.Answer2;
import app.content.model.Question;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.ProgressCallback;
import app.ui.contract.TaskStatusView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class QuestionPresenter extends BasePresenter implements ProgressCallback {

    /**
     * The status value that counts as a pass in onProgressUpdate; it is the same literal used to
     * mark right answers.
     */
    public String status = "1";
    public TaskStatusView view;

    public QuestionPresenter(TaskStatusView view) {
        this.view = view;
    }

    @Override
    public void showProgressTip(String data) {
        view.showQuestion(parseQuestion(data));
    }

    @Override
    public void onProgressList(List<String> progressInfos) {
        List<Question> baseItems = new ArrayList<>();
        // progressInfos must not be null, and the output keeps the input order.
        for (String progressInfo : progressInfos) {
            baseItems.add(parseQuestion(progressInfo));
        }
        view.showQuestions(baseItems);
    }

    @Override
    public void onProgressUpdate(int index, String status) {
        // The comparison is null-safe, so a null status counts as not passed while this field is
        // non-null.
        boolean pass = StringUtils.equals(this.status, status);
        view.updateStatus(index, pass);
    }

    /**
     * 解析Question数据
     */
    private Question parseQuestion(String progressInfo) {
        // The Question is created before parsing, so a JSONException returns a partly filled
        // Question rather than null.
        Question question = new Question();
        List<Answer2> answers = new ArrayList<>();
        try {
            question.setId(BaseJson.getString(progressInfo, "id"));
            question.setProjectId(BaseJson.getString(progressInfo, "projectId"));
            question.setQuestion(BaseJson.getString(progressInfo, "question"));
            // The element type of the tags list comes from LessonListTypeToken2, which is built
            // with this presenter.
            question.setTags(GsonU.getListByKey(progressInfo,
                    "tags",
                    new LessonListTypeToken2(QuestionPresenter.this).getType()));
            question.setSequence(BaseJson.getString(progressInfo, "sequence"));
            /*
             * 正确答案
             */
            JSONArray rightAnswers = BaseJson.getJsonArray(progressInfo, "right");
            // A missing array is skipped, so a question may end up with only right answers, only
            // wrong answers or no answers.
            if (rightAnswers != null) {
                for (int m = 0; m < rightAnswers.length(); m++) {
                    Answer2 answer = new Answer2();
                    // For example, right ["A"] and wrong ["B","C"] give three answers: A marked 1,
                    // and B and C marked 0.
                    answer.setAnswer(rightAnswers.getString(m));
                    answer.setResult("1");
                    answers.add(answer);
                }
            }
            /*
             * 错误答案
             */
            JSONArray wrongAnswers = BaseJson.getJsonArray(progressInfo, "wrong");
            if (wrongAnswers != null) {
                for (int k = 0; k < wrongAnswers.length(); k++) {
                    Answer2 answer = new Answer2();
                    answer.setAnswer(wrongAnswers.getString(k));
                    answer.setResult("0");
                    answers.add(answer);
                }
            }
            // Shuffling reorders the combined list, so the correct answer's position varies on
            // each parse, even when the same string is parsed again.
            Collections.shuffle(answers);
            question.setAnswers(answers);

        } catch (JSONException e) {
            // The exception is reported and swallowed. Answers collected before it are lost,
            // because setAnswers runs only after both loops.
            CrashReporter.reportException(e);

        }
        return question;
    }
}
