/*
 * Dagger module that exposes the PositionView passed to its constructor and wraps it in a new
 * TagClickPresenter each time a TextInputView is requested.
 */
package app.di;

import app.presenter.TextInputView;
import app.presenter2.TagClickPresenter;
import app.ui.contract.PositionView;
import dagger.Module;
import dagger.Provides;

@Module
public class PositionModule {
    public PositionView view;

    public PositionModule(PositionView view) {
        this.view = view;
    }

    @Provides
    public PositionView getView() {
        return view;
    }

    @Provides
    public TextInputView providePresenter(PositionView view){
        return new TagClickPresenter(view);
    }
}
