/*
 * Presenter that loads a course list for a file id, either from a remote objective service or from
 * a local lesson file. Both paths end in parseCourses: the remote path goes through
 * ObjectiveCallback, which extracts the "objective" field first. parseCourses turns a JSON array
 * into CourseJson entries for the view and hides the loading dialog on every path.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseJson;

import app.api.course.OcrObjectiveService;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.StateCallback;
import app.ui.contract.CourseJsonView;
import app.util.FilePaths;
import app.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程列表
 */
public class CoursePresenter2 extends BasePresenter implements StateCallback {

  public OcrObjectiveService repository;
  public CourseJsonView view;

  public CoursePresenter2(CourseJsonView baseView) {
    this.view = baseView;
    this.repository = new OcrObjectiveService();
  }

  public static CourseJsonView getView(CoursePresenter2 presenter) {
    return presenter.view;
  }

  /**
   * Each array element becomes one CourseJson holding its optional "type" and the element's full
   * JSON text.
   */
  private void parseCourses(String courses) {
    List<CourseJson> courseJsons = new ArrayList<>();
    boolean noCourse = false;
    // A null or empty string goes to the no-course tip. The text "[]" is not empty, so it shows an
    // empty list instead of the tip.
    if (StringUtils.isNotEmpty(courses)) {
      try {
        JSONArray coursesJson = new JSONArray(courses);
        JSONObject courseObj;
        for (int i = 0; i < coursesJson.length(); i++) {
          courseObj = coursesJson.getJSONObject(i);
          CourseJson courseJson = new CourseJson();
          // Elements without a "type" key leave the type unset rather than failing.
          if (courseObj.has("type")) {
            courseJson.setType(courseObj.getString("type"));
          }
          courseJson.setTestJsonStr(courseObj.toString());
          courseJsons.add(courseJson);
        }
        // The list is shown only after all elements are parsed, so one bad element means nothing
        // is shown.
        view.showCourses(courseJsons);
        view.hideLoadingDialog();
      } catch (Exception e) {
        CrashReporter.reportException(e);
        view.hideLoadingDialog();
      }
    } else {
      noCourse = true;
    }
    if (noCourse) {
      view.onTip(getString2(R.string.no_course));
      view.hideLoadingDialog();
    }
  }

  /**
   * With synced true the data is fetched remotely. Otherwise it is read from the lesson file path
   * for fileId and parsed right away.
   */
  @Override public void setState(String fileId, boolean synced) {
    if (synced) {
      view.showLoadingDialog("");
      repository.fetchObjectiveData(fileId, new ObjectiveCallback(this));
    } else {
      view.showLoadingDialog(getString2(R.string.parsing));
      parseCourses(FileUtil.readDataFromFile(FilePaths.getLessonPath(fileId)));
    }
  }

  /**
   * Static bridge that lets ObjectiveCallback pass the fetched course text into the private
   * parser.
   */
  public static void parseCoursesFrom(CoursePresenter2 presenter, String courses) {
    presenter.parseCourses(courses);
  }
}
