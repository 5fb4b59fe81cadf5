/*
 * Produces a MedalCallback by resolving a SpeechListenerAlt through its Provider and passing it to
 * PolicyModule.providePolicy, which wraps it in a new IFlyEnginePresenter. Each get walks through
 * get, provideInstance and proxyProvide, so two calls give two presenter objects.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.presenter.MedalCallback;
import app.ui.contract.SpeechListenerAlt;

public final class PolicyFactory implements Factory<MedalCallback> {
  public final PolicyModule policyModule;

  public final Provider<SpeechListenerAlt> policyConfigProvider;

  public PolicyFactory(
      PolicyModule policyModule,
      Provider<SpeechListenerAlt> policyConfigProvider) {
    this.policyModule = policyModule;
    this.policyConfigProvider = policyConfigProvider;
  }

  @Override
  public MedalCallback get() {
    return provideInstance(policyModule, policyConfigProvider);
  }

  public static MedalCallback provideInstance(
      PolicyModule policyModule,
      Provider<SpeechListenerAlt> policyConfigProvider) {
    // The listener is fetched here rather than at construction, so the Provider is only consulted
    // when a presenter is actually requested.
    return proxyProvide(policyModule, policyConfigProvider.get());
  }

  public static PolicyFactory create(
      PolicyModule policyModule,
      Provider<SpeechListenerAlt> policyConfigProvider) {
    return new PolicyFactory(policyModule, policyConfigProvider);
  }

  public static MedalCallback proxyProvide(
      PolicyModule instance,
      SpeechListenerAlt policyConfig) {
    return Preconditions.checkNotNull(
        instance.providePolicy(policyConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
