/*
 * Loads the score ranking through ScoreRankService after showing a loading dialog; the result goes
 * to ListCallback, built with this presenter.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.presenter.BackView;
import app.ui.contract.ScoreListView;
import app.api.ScoreRankService;

public class RefreshPresenter extends BasePresenter implements BackView {
  public ScoreListView view;
  public ScoreRankService model;

  public RefreshPresenter(ScoreListView view, ScoreRankService model) {
    this.view = view;
    this.model = model;
  }

  @Override
  public void loadScoreRank() {
    if (!StudentApplication.checkNetwork()) {
      // Offline, it returns with no tip and no dialog.
      return;
    }
    view.showLoadingDialog("");
    model.loadScoreRankKG(new ListCallback(this));
  }
}
