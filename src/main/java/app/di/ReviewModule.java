/*
 * Dagger module that returns the ReviewView2 given at construction. It builds a LoadingPresenter,
 * bound as ToggleCallback, from that view and a ReviewQualificationApi resolved from the component
 * graph.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.ReviewQualificationApi;
import app.presenter.ToggleCallback;
import app.presenter2.LoadingPresenter;
import app.ui.contract.ReviewView2;

@Module
public class ReviewModule {


    public ReviewView2 view;

    public ReviewModule(ReviewView2 view) {
        this.view = view;
    }

    @Provides
    public ReviewView2 provideReviewView() {
        return view;
    }

    /**
     * The binding is unscoped, so each request creates a new LoadingPresenter.
     */
    @Provides
    public ToggleCallback provideToggleCallback(ReviewView2 reviewView2, ReviewQualificationApi reviewQualificationApi) {
        return new LoadingPresenter(reviewView2, reviewQualificationApi);
    }

}
