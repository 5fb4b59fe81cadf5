/*
 * Implements LearnAudioComponent directly to inject LearnAudioFragment. A Builder gathers a
 * LearnAudioModule and an AppComponent and validates both, and the component keeps the module.
 * Injection calls provideDataSource, which makes a LearnAudioView through LearnAudioViewFactory
 * and passes it with the module to LearnAudioPresenterFactory. LearnAudioFragmentInjector then
 * stores the resulting CountView on the fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnAudioFragment;

import app.di.LearnAudioModule;
import app.di.LearnAudioPresenterFactory;
import app.di.LearnAudioViewFactory;
import app.presenter.CountView;
import app.ui.contract.LearnAudioView;
import app.ui.listener.LearnAudioFragmentInjector;
import dagger.internal.Preconditions;

public final class LearnAudioComponentImpl implements LearnAudioComponent {
  /**
   * Shared by both factory calls; copied from the builder, which rejects null through
   * Preconditions.checkNotNull.
   */
  private LearnAudioModule dependency;

  private LearnAudioComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private LearnAudioFragment injectLearnAudioFragment(LearnAudioFragment instance) {
    LearnAudioFragmentInjector.injectPresenter(instance, provideDataSource());
    return instance;
  }

  @Override
  public void inject(LearnAudioFragment fragment) {
    injectLearnAudioFragment(fragment);
  }

  @Override
  public LearnAudioView providePresenter() {
    return LearnAudioViewFactory.provideChecked(dependency);
  }

  @Override
  public CountView provideDataSource() {
    // Calls providePresenter each time, so two calls yield presenters built on separately
    // requested views.
    return LearnAudioPresenterFactory.provideChecked(dependency, providePresenter());
  }

  public static final class Builder {
    private LearnAudioModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Checks the module first, then AppComponent; a missing one throws IllegalStateException.
     */
    public LearnAudioComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(LearnAudioModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LearnAudioComponentImpl(this);
    }

    public Builder setDependency(LearnAudioModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
