/*
 * Implements LearnQuestionDialogComponent for five learning fragments using one FragmentModule.
 * Each inject overload that does work passes its fragment to a private helper. The helper asks a
 * static presenter factory for an object built from the module and hands it to that fragment
 * type's injector. The two open-question fragments get their presenters from the same factory,
 * through separate injectors. The builder supplies a new FragmentModule when none is set and
 * requires an AppComponent.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionForSelfFragment;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;
import com.alvodex.stu.ui.fragment.ListenQuestionFragment;

import app.di.FragmentModule;
import app.di.LearnOpenQuestionPresenterFactory;
import app.di.LearnShortPresenterFactory;
import app.di.LearnVideoPresenterFactory;
import app.ui.listener.LearnOpenQuestionForSelfFragmentInjector;
import app.ui.listener.LearnShortDialogFragmentInjector;
import app.ui.listener.LearnVideoDialogInjector;
import dagger.internal.Preconditions;

public final class LearnFragmentComponent implements LearnQuestionDialogComponent {
  /**
   * Taken from the builder in initialize and read by every factory call; nothing derived from it
   * is cached.
   */
  public FragmentModule component;

  public LearnFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(LearnVideoDialogFragment fragment) {
    injectLearnVideoDialogFragment(fragment);
  }

  private LearnVideoDialogFragment injectLearnVideoDialogFragment(
      LearnVideoDialogFragment instance) {
    LearnVideoDialogInjector.injectPresenter(instance,
        LearnVideoPresenterFactory.provideChecked(component));
    return instance;
  }

  @Override
  public void inject(LearnShortDialogFragment fragment) {
    injectLearnShortDialogFragment(fragment);
  }

  private LearnShortDialogFragment injectLearnShortDialogFragment(LearnShortDialogFragment instance) {
    LearnShortDialogFragmentInjector.injectPresenter(instance,
        LearnShortPresenterFactory.provideChecked(component));
    return instance;
  }

  @Override
  public void inject(LearnOpenQuestionFragment fragment) {
    injectLearnOpenQuestionFragment(fragment);
  }

  @Override
  public void inject(LearnOpenQuestionForSelfFragment fragment) {
    injectLearnOpenQuestionForSelfFragment(fragment);
  }

  @Override
  public void inject(ListenQuestionFragment fragment) {

  }

  private LearnOpenQuestionFragment injectLearnOpenQuestionFragment(LearnOpenQuestionFragment instance) {
    // Runs on each inject call, so injecting the same fragment twice asks
    // LearnOpenQuestionPresenterFactory again.
    LearnOpenQuestionInjector.injectPresenter(instance,
        LearnOpenQuestionPresenterFactory.provideChecked(component));
    return instance;
  }

  private LearnOpenQuestionForSelfFragment injectLearnOpenQuestionForSelfFragment(LearnOpenQuestionForSelfFragment instance) {
    LearnOpenQuestionForSelfFragmentInjector.injectPresenter(instance,
        LearnOpenQuestionPresenterFactory.provideChecked(component));
    return instance;
  }


  public static final class Builder {
    public FragmentModule component;
    public AppComponent appComponent;

    public Builder() {}

    /**
     * A missing module is replaced by new FragmentModule() here, while a missing AppComponent
     * throws IllegalStateException; the setters reject null up front through
     * Preconditions.checkNotNull.
     */
    public LearnQuestionDialogComponent build() {
      if (component == null) {
        component = new FragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LearnFragmentComponent(this);
    }

    /**
     * Returns the same builder so calls can be chained before build().
     */
    public Builder component(FragmentModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
