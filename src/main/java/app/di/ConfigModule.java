/*
 * Dagger module that exposes the ScoreListView given to its constructor and builds a
 * RefreshPresenter around that view and a ScoreRankService from the graph.
 */
package app.di;

import dagger.Provides;

import app.api.ScoreRankService;
import app.presenter.BackView;
import app.presenter2.RefreshPresenter;
import app.ui.contract.ScoreListView;

@dagger.Module
public class ConfigModule {
    public ScoreListView config;

    public ConfigModule(ScoreListView config) {
        this.config = config;
    }

    @Provides
    public ScoreListView provideConfig() {
        return config;
    }

    /**
     * Unscoped, so each request creates a new RefreshPresenter.
     */
    @Provides
    public BackView provideBackView(ScoreListView scoreListView, ScoreRankService scoreRankService) {
        return new RefreshPresenter(scoreListView, scoreRankService);
    }


}
