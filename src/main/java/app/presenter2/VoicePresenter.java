/*
 * Reloads the semester plan after a submission: onSubmitDone calls the presenter's own
 * SemesterPlanApi with a SemesterPlanCallback bound to this presenter.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.SubmitCallback;
import app.ui.contract.SemesterPlanView;
import app.api.SemesterPlanApi;

public class VoicePresenter extends BasePresenter implements SubmitCallback{
  public SemesterPlanView view;
  public SemesterPlanApi service;

  public VoicePresenter(SemesterPlanView view) {
    super();
    this.view = view;
    // The API is created here rather than passed in, so each presenter holds its own instance.
    this.service = new SemesterPlanApi();
  }

  // Accessor used by the semester plan callback.
  public static SemesterPlanView getView(VoicePresenter presenter) {
    return presenter.view;
  }

  @Override
  public void onSubmitDone() {
    service.getSemesterPlan2(new SemesterPlanCallback(this));
  }
}
