/*
 * Dagger module that returns the LoadingView2 passed to its constructor and builds a
 * CourseListModel from that view, bound as KindergartenWordPresenter.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.KindergartenWordPresenter;
import app.presenter2.CourseListModel;
import app.ui.contract.LoadingView2;

@Module
public class LoadingViewModule {

    public LoadingView2 view;

    public LoadingViewModule(LoadingView2 v) {
        this.view = v;
    }


    @Provides
    public LoadingView2 provideLoadingView() {
        return view;
    }

    /**
     * The binding is unscoped, so every request yields a new CourseListModel.
     */
    @Provides
    public KindergartenWordPresenter provideKindergartenWordPresenter(LoadingView2 v) {
        return new CourseListModel(v);
    }

}
