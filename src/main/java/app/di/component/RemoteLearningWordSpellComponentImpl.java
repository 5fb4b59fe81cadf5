/*
 * Implements RemoteLearningWordSpellComponent by hand for RemoteLearningWordActivitySpellFragment.
 * The Builder requires a WordModule and an AppComponent, and only the module passes to the
 * component. Injection sets the fragment's member to providePresenter's result, which
 * WordCallbackFactory.checkedProvide builds from the module and a SettingsFactory value derived
 * from that same module.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;

import app.di.WordModule;
import app.di.SettingsFactory;
import app.di.WordCallbackFactory;
import app.presenter.WordCallback;
import app.ui.listener.RemoteSpellFragmentInjector;
import dagger.internal.Preconditions;

/**
 * Component for the spell fragment. The presenter is built from WordModule, and
 * nothing is cached here.
 */
public final class RemoteLearningWordSpellComponentImpl implements RemoteLearningWordSpellComponent {
  public WordModule module;

  public RemoteLearningWordSpellComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(RemoteLearningWordActivitySpellFragment spellFragment) {
    injectFragment(spellFragment);
  }

  private RemoteLearningWordActivitySpellFragment injectFragment(RemoteLearningWordActivitySpellFragment instance) {
    RemoteSpellFragmentInjector.injectMember(instance, providePresenter());
    return instance;
  }

  @Override
  public WordCallback providePresenter() {
    // Both arguments come from the one module, so swapping the module in the builder changes the
    // settings and presenter together.
    return WordCallbackFactory.checkedProvide(module, SettingsFactory.proxyProvide(module));
  }

  public static final class Builder {
    public WordModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(WordModule module) {
      // A null module throws immediately, so build never sees a null passed this way.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public RemoteLearningWordSpellComponent build() {
      // Module is checked first: with neither set the error is "app.di.WordModule must be set".
      if (module == null) {
        throw new IllegalStateException(WordModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RemoteLearningWordSpellComponentImpl(this);
    }
  }
}
