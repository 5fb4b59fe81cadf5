package app.di;

import app.ui.contract.SpeechListenerE;
import dagger.Module;
import dagger.Provides;

@Module
public class KindergartenReadModule {
    public SpeechListenerE view;

    public KindergartenReadModule(SpeechListenerE view) {
        this.view = view;
    }

    @Provides
    public SpeechListenerE provideKindergartenReadHelper() {
        return view;
    }
}
