/*
 * Dagger module that returns the ShowView passed to its constructor. Each time ScaleView is
 * requested, it builds a new ScorePresenter from that view alone.
 */
package app.di.factory;

import dagger.Provides;

import app.presenter.ScaleView;
import app.presenter2.ScorePresenter;
import app.ui.contract.ShowView;

@dagger.Module
public class ShowModule {
    public ShowView view;

    public ShowModule(ShowView view) {
        this.view = view;
    }

    @Provides
    public ShowView provideView() {
        return view;
    }

    @Provides
    public ScaleView providePresenter(ShowView view) {
        return new ScorePresenter(view);
    }
}
