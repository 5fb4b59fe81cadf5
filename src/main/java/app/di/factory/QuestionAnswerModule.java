package app.di.factory;

import app.presenter.ScaleView;
import app.presenter2.ScorePresenter;
import app.ui.contract.ShowView;
import dagger.Module;
import dagger.Provides;

@Module
public class QuestionAnswerModule {
    public ShowView view;

    public QuestionAnswerModule(ShowView view) {
        this.view = view;
    }

    @Provides
    public ShowView provideQuestionAnswerView() {
        return view;
    }

    @Provides
    public ScaleView provideQuestionAnswerPresenter(ShowView p0) {
        return new ScorePresenter(p0);
    }
}
