/*
 * Presenter that starts exercise-service requests and passes each result to a matching callback or
 * subscriber bound to this presenter. Those callbacks reach the view through the static getView.
 */
package app.presenter2;

import app.api.ExerciseService;
import app.core.speech.BasePresenter;
import app.ui.contract.ModeView;

import java.util.List;

public class WordPresenter extends BasePresenter {

  public final ModeView view;
  public final ExerciseService repository;

  public WordPresenter(ModeView wordView) {
    this.view = wordView;
    this.repository = new ExerciseService();
  }

  public static ModeView getView(WordPresenter presenter) {
    return presenter.view;
  }

  /**
   * Results go to StatisticsCallback.
   */
  public void loadFamous() {
    repository.loadIntensifyExerciseList(new StatisticsCallback(this));
  }

  /**
   * Subscribes to the intensify exercise observable through ioTransformer and sends the results to
   * ModelSubscriber. The words list is not passed to the service.
   */
  public void uploadWords(List<String> words) {
    repository.loadIntensifyExerciseObservable()
      .compose(ioTransformer())
      .subscribe(new ModelSubscriber(this));
  }

  /**
   * Checks whether the member can try, with the answer going to BooleanResultCallback.
   */
  public void loadWordList() {
    repository.checkMemberCanTry(new BooleanResultCallback(this));
  }

  public void loadRecommend() {
    repository.loadNewMemberInfo(new RemainingClassCallback(this));
  }

  /**
   * Sends the keyword to deleteCourse2. RequestCallback then shows the empty mode on success or a
   * network error on failure.
   */
  public void searchWords(String keyword) {
    repository.deleteCourse2(keyword, new RequestCallback(this));
  }
}
