package app.di;

import app.api.ReviewApi;
import app.presenter.ReviewReportView;
import app.presenter2.ReviewPresenter2;
import app.ui.contract.AnswerReviewView;
import dagger.Module;
import dagger.Provides;

@Module
public class DeterMineToReviewModule {
    public AnswerReviewView view;

    public DeterMineToReviewModule(AnswerReviewView view) {
        this.view = view;
    }

    @Provides
    public AnswerReviewView provideDeterMineToReviewView() {
        return view;
    }

    @Provides
    public ReviewReportView provideDeterMineToReviewPresenter(AnswerReviewView p0, ReviewApi p1) {
        return new ReviewPresenter2(p0, p1);
    }
}
