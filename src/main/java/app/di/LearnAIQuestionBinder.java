package app.di;

import app.presenter.ReviewStateView2;
import app.presenter2.ReviewStatePresenter;
import app.ui.contract.WorkView;
import dagger.Module;
import dagger.Provides;

@Module
public class LearnAIQuestionBinder {
    public WorkView view;

    public LearnAIQuestionBinder(WorkView view) {
        this.view = view;
    }

    @Provides
    public WorkView provideView() {
        return view;
    }

    @Provides
    public ReviewStateView2 providePresenter(WorkView view) {
        return new ReviewStatePresenter(view);
    }
}
