/*
 * Dagger module that binds the one AwardDisplayView from its constructor under two types,
 * AwardDisplayView and ProgressView. As a result, the TodayTaskView, a ResultPresenter, and the
 * ShareManager, a ShareTrackPresenter, report to the same view object. StudentRemoteApi and
 * ShareUrlApi are created new on each request, and the two presenters take them from the graph.
 */
package app.di;

import app.api.ShareUrlApi;
import app.api.StudentRemoteApi;
import app.presenter.ShareManager;
import app.presenter.TodayTaskView;
import app.presenter2.ResultPresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.AwardDisplayView;
import app.ui.contract.ProgressView;

import dagger.Module;
import dagger.Provides;

@Module
public class SemesterModule {
    public AwardDisplayView source;

    public SemesterModule(AwardDisplayView source) {
        this.source = source;
    }

    @Provides
    public AwardDisplayView provideSource() {
        return source;
    }

    @Provides
    public ProgressView provideMerger() {
        return source;
    }

    @Provides
    public StudentRemoteApi provideCounter() {
        return new StudentRemoteApi();
    }

    @Provides
    public ShareUrlApi provideBuilder() {
        return new ShareUrlApi();
    }

    @Provides
    public TodayTaskView provideRecord(AwardDisplayView resultView, StudentRemoteApi api) {
        return new ResultPresenter(resultView, api);
    }

    @Provides
    public ShareManager provideCombiner(ProgressView resultView, ShareUrlApi api) {
        return new ShareTrackPresenter(resultView, api);
    }
}
