/*
 * Stores the SpeechListenerAlt passed in at construction and offers it back to the graph. For
 * MedalCallback requests, it wraps whichever listener the graph supplies in a new
 * IFlyEnginePresenter.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter2.IFlyEnginePresenter;
import app.presenter.MedalCallback;
import app.ui.contract.SpeechListenerAlt;

@Module
public class PolicyModule {
    public SpeechListenerAlt policyConfig;

    public PolicyModule(SpeechListenerAlt config) {
        policyConfig = config;
    }

    @Provides
    public SpeechListenerAlt providePolicyConfig() {
        return policyConfig;
    }

    @Provides
    public MedalCallback providePolicy(SpeechListenerAlt config) {
        return new IFlyEnginePresenter(config);
    }
}
