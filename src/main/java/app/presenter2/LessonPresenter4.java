/*
 * Presenter that loads the OCR paper list, and a course's history list, from OcrPaperService. Each
 * reply goes to its own callback, which holds this presenter to reach the view.
 */
package app.presenter2;

import app.api.course.OcrPaperService;
import app.core.speech.BasePresenter;
import app.presenter.LessonContract;
import app.ui.contract.OcrPaperView;

public class LessonPresenter4 extends BasePresenter implements LessonContract {

  public OcrPaperView view;
  public OcrPaperService model;

  public LessonPresenter4(OcrPaperView view, OcrPaperService model) {
    super();
    this.view = view;
    this.model = model;
  }

  @Override public void loadData() {
    model.fetchPaperList(new OcrPaperListCallback2(this));
  }

  @Override public void loadDetail(String courseid) {
    model.fetchHistoryList(courseid, new SubjectiveOcrCallback(this));
  }
}
