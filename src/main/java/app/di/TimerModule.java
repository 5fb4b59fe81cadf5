package app.di;

import app.api.ApiFactoryQ;
import app.presenter.TimerCallback;
import app.presenter2.ProfilePresenter;
import app.ui.contract.SpeechListenerE;
import dagger.Module;
import dagger.Provides;

@Module
public class TimerModule {
    public SpeechListenerE view;

    public TimerModule(SpeechListenerE view) {
        this.view = view;
    }

    @Provides
    public TimerCallback provideTimerCallback(SpeechListenerE p0, ApiFactoryQ p1) {
        return new ProfilePresenter(p0, p1);
    }

    @Provides
    public SpeechListenerE provideSpeechListener() {
        return view;
    }
}
