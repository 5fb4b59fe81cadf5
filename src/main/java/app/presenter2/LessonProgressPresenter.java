/*
 * Sends and queries lesson progress for a time range through LessonProgressModel. Uploads use
 * ErrorForwardCallback2, which only reacts to failures, while queries go to ReportCallback3. Both
 * callbacks reach the view through the public fields.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.ContinueTeacherPresenter;
import app.api.LessonProgressModel;
import app.ui.contract.RefreshView;

public class LessonProgressPresenter extends BasePresenter implements ContinueTeacherPresenter {

  public RefreshView view;
  public LessonProgressModel model;

  public LessonProgressPresenter(RefreshView view, LessonProgressModel model) {
    super();
    this.view = view;
    this.model = model;
  }

  @Override public void submitProgress(long beginTime, long endTime) {
    model.uploadProgress(beginTime, endTime, new ErrorForwardCallback2(this));
  }

  @Override public void fetchProgress(long beginTime, long endTime) {
    model.queryProgress(beginTime, endTime, new ReportCallback3(this));
  }
}
