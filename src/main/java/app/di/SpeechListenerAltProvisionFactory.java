/*
 * Supplies the SpeechListenerAlt from PolicyModule.providePolicyConfig() to Dagger. Although it
 * takes no providers, it follows the same path as the other factories: get(), then the static
 * method, then the checked method.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.SpeechListenerAlt;

public final class SpeechListenerAltProvisionFactory implements Factory<SpeechListenerAlt> {
    public final PolicyModule module;

    public SpeechListenerAltProvisionFactory(PolicyModule module) {
        this.module = module;
    }

    public static SpeechListenerAltProvisionFactory create(PolicyModule module) {
        return new SpeechListenerAltProvisionFactory(module);
    }

    public static SpeechListenerAlt provideSpeechListenerAlt(PolicyModule module) {
        return provideCheckedSpeechListenerAlt(module);
    }

    /**
     * The module's value is returned as is, or NullPointerException is thrown if it is null. Every
     * get() reaches the module again.
     */
    public static SpeechListenerAlt provideCheckedSpeechListenerAlt(PolicyModule module) {
        SpeechListenerAlt speechListenerAlt = module.providePolicyConfig();
        Preconditions.checkNotNull(speechListenerAlt, "Cannot return null from a non-@Nullable @Provides method");
        return speechListenerAlt;
    }

    @Override
    public SpeechListenerAlt get() {
        return provideSpeechListenerAlt(this.module);
    }
}
