/*
 * Dagger module holding one SpeechListenerE and binding TimerCallback to a ProfilePresenter built
 * from that listener and an ApiFactoryQ.
 */
package app.di;

import app.api.ApiFactoryQ;
import app.presenter.TimerCallback;
import app.presenter2.ProfilePresenter;
import app.ui.contract.SpeechListenerE;
import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    public SpeechListenerE speechListener;

    public ProfileModule(SpeechListenerE speechListener) {
        this.speechListener = speechListener;
    }

    @Provides
    public SpeechListenerE provideSpeechListener() {
        return speechListener;
    }

    /**
     * This module declares no provider for ApiFactoryQ, so Dagger must resolve apiFactory from
     * another binding in the component.
     */
    @Provides
    public TimerCallback provideTimerCallback(SpeechListenerE speechListener, ApiFactoryQ apiFactory) {
        return new ProfilePresenter(speechListener, apiFactory);
    }
}
