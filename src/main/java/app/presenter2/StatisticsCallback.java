/*
 * Parses the response into an IntensifyExerciseModel and passes it to the WordPresenter view's
 * showMode. A failure reports the network error and then switches the view to its empty mode
 * state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import app.model.IntensifyExerciseModel;

/**
 * 提交选择题错误原因的回调
 * */
public class StatisticsCallback extends StringCallback {
    public final WordPresenter presenter;

    public StatisticsCallback(WordPresenter presenter) {
        this.presenter = presenter;
    }
    @Override public void success(String json) {
        IntensifyExerciseModel sentenceInfo = GsonU.convert(json, IntensifyExerciseModel.class);
        WordPresenter.getView(presenter).showMode(sentenceInfo);
    }
    @Override public void failure(RetrofitError ex) {
        WordPresenter.getView(presenter).onNetworkError(ex);
        // Called after the error report, so the view is left in the empty state.
        WordPresenter.getView(presenter).showModeEmpty();
    }
}
