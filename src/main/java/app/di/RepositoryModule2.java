/*
 * Binds the CourseHistoryInfoView given at construction and creates a CourseHistoryApi per
 * request. It builds a CourseHistoryView as a new CourseHistoryPresenter3 from the view and api.
 * CourseHistoryInfoViewFactory, CourseHistoryApiFactory and CourseHistoryViewFactory each call one
 * of these methods.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.CourseHistoryApi;
import app.presenter.CourseHistoryView;
import app.presenter2.CourseHistoryPresenter3;
import app.ui.contract.CourseHistoryInfoView;

@Module
public class RepositoryModule2 {
    public CourseHistoryInfoView source;

    public RepositoryModule2(CourseHistoryInfoView source) {
        this.source = source;
    }

    @Provides
    public CourseHistoryView provideService(CourseHistoryInfoView view, CourseHistoryApi api){
        // The declared type is CourseHistoryView, but the object built is a
        // CourseHistoryPresenter3.
        return new CourseHistoryPresenter3(view,api);
    }

    @Provides
    public CourseHistoryInfoView provideSource(){
        return source;
    }

    @Provides
    public CourseHistoryApi provideCourseHistoryApi(){
        return new CourseHistoryApi();
    }
}
