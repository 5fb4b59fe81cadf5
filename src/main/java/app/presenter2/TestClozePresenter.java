/*
 * Builds a cloze test from a course's test JSON and hands it to the view. The whole string is
 * parsed into a TestCloze. Each entry of its "questions" array is then parsed again as a
 * CourseQuestion, and its answer options are rebuilt from the "right" and "wrong" arrays and
 * shuffled. The resulting list replaces the cloze's questions.
 */
package app.presenter2;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.CourseQuestion;
import com.alvodex.stu.model.TestCloze;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.ReadingPresenter;
import app.ui.contract.ClozeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class TestClozePresenter extends BasePresenter implements ReadingPresenter {

  public ClozeView view;
  public List<String> wordList;

  public TestClozePresenter(ClozeView view){
    this.view = view;
    this.wordList = new ArrayList<>();
  }


  @Override
  public void loadCloze(CourseJson courseJson) {
    String jsonStr = courseJson.getTestJsonStr();
    List<CourseQuestion> questionList = new ArrayList<>();
    try {
      TestCloze cloze =  GsonU.convert(jsonStr,new TestClozeToken(this).getType());
      JSONArray arrays = BaseJson.getJsonArray(jsonStr, "questions");
      // Without a "questions" array the view is never called.
      if (arrays != null){
        for (int i = 0; i < arrays.length(); i++){
          List<CourseAnswer> answers = new ArrayList<>();
          String qStr = arrays.getString(i);
          CourseQuestion question = GsonU.convert(qStr,new CourseQuestionToken(this).getType());

          JSONArray corrects = BaseJson.getJsonArray(qStr, "right");
          if (corrects != null) {
            for (int k = 0; k < corrects.length(); k++){
              CourseAnswer answer = new CourseAnswer();
              answer.setAnswer(corrects.getString(k));
              // Result "1" marks a correct option and "0" a wrong one; right ["on"] and wrong
              // ["in","at"] give three answers, one marked "1".
              answer.setResult("1");
              answers.add(answer);
            }
          }

          JSONArray errors = BaseJson.getJsonArray(qStr, "wrong");
          if (errors != null) {
            for (int k = 0; k < errors.length(); k++){
              CourseAnswer answer = new CourseAnswer();
              answer.setAnswer(errors.getString(k));
              answer.setResult("0");
              answers.add(answer);
            }
          }

          // Shuffling mixes correct and wrong options, which would otherwise always list the
          // correct ones first.
          Collections.shuffle(answers);
          if (question != null) {
            question.setAnswers(answers);
          }
          questionList.add(question);
        }

        if (cloze != null) {
          cloze.setQuestions(questionList);
        }

        view.showCloze(cloze);
      }
    } catch (Exception e) {
      CrashReporter.reportException(e);
    }
  }
}
