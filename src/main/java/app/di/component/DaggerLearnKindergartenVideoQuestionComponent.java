/*
 * Backs LearnKindergartenVideoQuestionComponent with an OaModule. A Builder must receive it,
 * together with an AppComponent, before build() will construct anything. createRepository returns
 * the ErrorView from KindergartenViewFactory. createInjector hands the module and a second view
 * lookup to ProvideJaFactory, yielding an OralContract, which injection stores in the fragment
 * through LearnKindergartenVideoInjector.injectMember.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;

import app.di.OaModule;
import app.di.ProvideJaFactory;
import app.di.KindergartenViewFactory;
import app.core.speech.ErrorView;
import app.ui.listener.LearnKindergartenVideoInjector;
import app.presenter.OralContract;
import dagger.internal.Preconditions;

public final class DaggerLearnKindergartenVideoQuestionComponent implements LearnKindergartenVideoQuestionComponent {
  private OaModule module;

  private DaggerLearnKindergartenVideoQuestionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
        module = builder.module;
  }

  @Override
  public void inject(LearnKindergartenVideoQuestionFragment fragment) {
    injectLearnKindergartenVideoQuestionFragment(fragment);
  }

  @Override
  public ErrorView createRepository() {
        return KindergartenViewFactory.provideView(module);
  }

  @Override
  public OralContract createInjector() {
    // No result is cached: each call performs its own view lookup and factory call, and inject
    // relies on this method for the object it delivers.
    return ProvideJaFactory.provideChecked(
        module, KindergartenViewFactory.provideView(module));
  }

  private LearnKindergartenVideoQuestionFragment injectLearnKindergartenVideoQuestionFragment(
      LearnKindergartenVideoQuestionFragment instance) {
    LearnKindergartenVideoInjector.injectMember(instance, createInjector());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private OaModule module;

    private Builder() {
    }

    public LearnKindergartenVideoQuestionComponent build() {
      // Fails fast with IllegalStateException naming OaModule when module(...) was never called;
      // the AppComponent check follows.
      if (module == null) {
        throw new IllegalStateException(OaModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnKindergartenVideoQuestionComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(OaModule module) {
      // checkNotNull rejects null immediately, so build() only ever meets an unset field, never an
      // explicitly passed null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
