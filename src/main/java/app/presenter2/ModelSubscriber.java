/*
 * An Rx subscriber that delivers an intensify exercise model to a WordPresenter's view. An empty
 * string or an error resets the mode; otherwise the JSON is converted to IntensifyExerciseModel
 * and shown.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import app.model.IntensifyExerciseModel;

import rx.Subscriber;

public class ModelSubscriber extends Subscriber<String> {

    public final WordPresenter presenter;

    public ModelSubscriber(WordPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The error is reported through onError2 before the mode is reset.
        WordPresenter.getView(presenter).onError2(e);
        WordPresenter.getView(presenter).resetMode();
    }

    @Override
    public void onNext(String s) {
        if (StringUtils.isEmpty(s)) {
            WordPresenter.getView(presenter).resetMode();
        } else {
            IntensifyExerciseModel model = GsonU.convert(s,IntensifyExerciseModel.class);
            WordPresenter.getView(presenter).showMode(model);
        }
    }
}
