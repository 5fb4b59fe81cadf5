/*
 * Binds the RecommendCourseView given at construction and creates a new RecommendRepository per
 * request. It wraps the two in a RefreshablePresenter exposed as a ListCallback.
 * ListCallbackFactory calls provideService with these dependencies.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.RecommendRepository;
import app.presenter.ListCallback;
import app.presenter2.RefreshablePresenter;
import app.ui.contract.RecommendCourseView;

@Module
public class RefreshListModule {
    public RecommendCourseView source;

    public RefreshListModule(RecommendCourseView source) {
        this.source = source;
    }

    @Provides
    public ListCallback provideService(RecommendCourseView view,RecommendRepository helper){
        return new RefreshablePresenter(view, helper);
    }

    @Provides
    public RecommendCourseView provideSource(){
        return source;
    }

    @Provides
    public RecommendRepository provideHelper(){
        // Constructed with no arguments on every call, so no repository instance is reused by this
        // method.
        return new RecommendRepository();
    }
}
