package app.di;

import app.presenter.LearnOralAIPresenter;
import app.presenter2.CourseStatePresenter;
import app.ui.contract.SpacerView;
import dagger.Module;
import dagger.Provides;

@Module
public class LearnOralAIQuestionModule {
    public SpacerView view;

    public LearnOralAIQuestionModule(SpacerView view) {
        this.view = view;
    }

    @Provides
    public SpacerView provideLearnOralAIQuestionView() {
        return view;
    }

    @Provides
    public LearnOralAIPresenter provideLearnOralAIQuestionPresenter(SpacerView p0) {
        return new CourseStatePresenter(p0);
    }
}
