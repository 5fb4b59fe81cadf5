/*
 * Presenter that holds a placeholder view and a config holder; it only stores the two references
 * passed to its constructor and adds no behavior of its own.
 */
package app.presenter2;

import app.api.ConfigHolder;
import app.core.speech.BasePresenter;
import app.presenter.BaseCallbackView;
import app.ui.contract.PlaceholderView;

public class ModelPresenter extends BasePresenter implements BaseCallbackView {
    public PlaceholderView view;
    public ConfigHolder model;

    public ModelPresenter(PlaceholderView view, ConfigHolder model) {
        this.view = view;
        this.model = model;
    }
}
