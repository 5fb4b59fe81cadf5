package app.di;

import app.presenter.CountView;
import app.presenter2.LearnAudioSubscriber;
import app.ui.contract.LearnAudioView;
import dagger.Module;
import dagger.Provides;

@Module
public class LearnAudioModule {
    public LearnAudioView view;

    public LearnAudioModule(LearnAudioView view) {
        this.view = view;
    }

    @Provides
    public LearnAudioView provideLearnAudioView() {
        return view;
    }

    @Provides
    public CountView provideLearnAudioPresenter(LearnAudioView p0) {
        return new LearnAudioSubscriber(p0);
    }
}
