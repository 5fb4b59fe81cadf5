/*
 * Sends a progress value to PreferenceApi as the new difficulty, with a loading dialog shown while
 * RefreshCallback awaits the reply.
 */
package app.presenter2;

import app.api.PreferenceApi;
import app.core.speech.BasePresenter;
import app.presenter.ProgressView;
import app.ui.contract.RetryView;

public class PageLoadPresenter extends BasePresenter implements ProgressView {

    public RetryView view;
    public PreferenceApi model;

    public PageLoadPresenter(RetryView view, PreferenceApi model) {
        this.view = view;
        this.model = model;
    }

    public static RetryView getView(PageLoadPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void setProgress(int progress) {
        view.showLoadingDialog("");
        // The int becomes its decimal string, e.g. 3 becomes "3", because changeDifficulty2 takes
        // a string.
        model.changeDifficulty2("" + progress, new RefreshCallback(this));
    }

}
