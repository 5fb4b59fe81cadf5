package app.learning.core.di;

import app.api.ReviewQualificationApi;
import app.presenter.ToggleCallback;
import app.presenter2.LoadingPresenter;
import app.ui.contract.ReviewView2;
import dagger.Module;
import dagger.Provides;

@Module
public class MainGuideAITestModule {
    public ReviewView2 view;

    public MainGuideAITestModule(ReviewView2 view) {
        this.view = view;
    }

    @Provides
    public ReviewView2 provideReviewView2() {
        return view;
    }

    @Provides
    public ToggleCallback provideToggleCallback(ReviewView2 reviewView2, ReviewQualificationApi reviewQualificationApi) {
        return new LoadingPresenter(reviewView2, reviewQualificationApi);
    }
}
