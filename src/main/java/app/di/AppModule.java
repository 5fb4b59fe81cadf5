/*
 * Dagger module that builds course, upload, info and share presenters from three view objects that
 * callers put in its public fields through the setters. Each provider reads its field at the
 * moment it runs, so the matching setter must run before the graph asks for that type. A field
 * that was never set is passed to the presenter, or returned, as null. Unscoped, each request
 * builds a new presenter.
 */
package app.di;

import app.api.ClassApi;
import app.api.ShareUrlApi;
import app.presenter.CourseInfoView;
import app.presenter.CourseListView;
import app.presenter.ShareManager;
import app.presenter.UploadView;
import app.presenter2.CourseExercisePresenter;
import app.presenter2.CoursePresenter11;
import app.presenter2.LearnCoursePresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.AcceptationView;
import app.ui.contract.AcceptationWordView;
import app.ui.contract.ProgressView;
import app.ui.contract.ThroughProblemsView2;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    public ThroughProblemsView2 store;
    public AcceptationWordView session;
    public AcceptationView config;

    public void setConfig(AcceptationView config) {
        this.config = config;
    }

    @Provides
    public CourseListView provideWriter() {
        return new CoursePresenter11(session);
    }

    @Provides
    public ProgressView provideStore() {
        // The ThroughProblemsView2 is returned as the ProgressView binding. provideMerger then
        // receives it back through the graph.
        return store;
    }

    @Provides
    public ShareUrlApi provideBuilder() {
        return new ShareUrlApi();
    }

    public void setStore(ThroughProblemsView2 store) {
        this.store = store;
    }

    public void setSession(AcceptationWordView session) {
        this.session = session;
    }

    /**
     * ClassApi comes from the graph; this module binds no ClassApi of its own.
     */
    @Provides
    public UploadView provideReader(ClassApi api) {
        return new LearnCoursePresenter(store, api);
    }

    @Provides
    public CourseInfoView provideLoader() {
        return new CourseExercisePresenter(config);
    }

    @Provides
    public ShareManager provideMerger(ProgressView resultView, ShareUrlApi api) {
        return new ShareTrackPresenter(resultView, api);
    }
}
