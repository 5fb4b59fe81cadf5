/*
 * Gson TypeToken for List<QuestionsList>, so the generic type survives erasure during parsing. It
 * also keeps a CoursePresenter10 reference.
 */
package app.presenter2;

import com.alvodex.stu.model.QuestionsList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionsListType extends TypeToken<List<QuestionsList>> {
  public final CoursePresenter10 presenter;

  public QuestionsListType(CoursePresenter10 presenter) {
    this.presenter = presenter;
  }
}
