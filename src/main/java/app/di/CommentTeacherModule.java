package app.di;

import app.api.ReviewApi;
import app.presenter.ReviewTagView;
import app.presenter2.ReviewPresenter5;
import app.ui.contract.ReviewView;
import dagger.Module;
import dagger.Provides;

@Module
public class CommentTeacherModule {
    public ReviewView reviewView;

    public CommentTeacherModule(ReviewView reviewView) {
        this.reviewView = reviewView;
    }

    @Provides
    public ReviewView provideReviewView() {
        return reviewView;
    }

    @Provides
    public ReviewTagView provideReviewTagView(ReviewView reviewView, ReviewApi reviewApi) {
        return new ReviewPresenter5(reviewView, reviewApi);
    }
}
