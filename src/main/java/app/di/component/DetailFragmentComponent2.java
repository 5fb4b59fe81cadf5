/*
 * Injects presenters into four detail fragments: video, question, sentence list and long dialog,
 * all drawing on one LongDialogModule. Each public inject overload hands off to a private helper,
 * which asks the matching presenter factory for a presenter built from the shared module and
 * passes it to that fragment's injector. The Builder differs from the others in this package: a
 * missing module is replaced by a new LongDialogModule, while a missing AppComponent still fails
 * build().
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;
import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import app.di.DetailLongDialogPresenterFactory;
import app.di.DetailQuestionPresenterFactory;
import app.di.DetailSentenceListPresenterFactory;
import app.di.VideoQuestionPresenterFactory;
import app.di.LongDialogModule;
import app.ui.listener.LearnVideoFragment_MembersInjector;
import app.ui.listener.DetailLongDialogFragmentInjector;
import app.ui.listener.DetailQuestionFragment_MembersInjector;

/**
 * Dagger 实现的 {@link DetailFragmentComponent}
 */
public final class DetailFragmentComponent2  implements DetailFragmentComponent {
  /**
   * Shared by all four presenter factories; never null after Builder.build, which creates a
   * default module when none was given.
   */
  public LongDialogModule provider;

  public DetailFragmentComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  private LearnVideoFragment injectVideoFragment(LearnVideoFragment instance) {
    // The presenter is requested from its factory on each injection; nothing is kept between
    // calls.
    LearnVideoFragment_MembersInjector.injectPresenter(instance, VideoQuestionPresenterFactory.providePresenter(provider));
    return instance;
  }

  @Override
  public void inject(LearnVideoFragment learnVideoFragment) {
    injectVideoFragment(learnVideoFragment);
  }

  private DetailQuestionFragment injectQuestionFragment(DetailQuestionFragment instance) {
    DetailQuestionFragment_MembersInjector.injectPresenter(instance, DetailQuestionPresenterFactory.providePresenter(provider));
    return instance;
  }

  @Override
  public void inject(DetailQuestionFragment detailQuestionFragment) {
    injectQuestionFragment(detailQuestionFragment);
  }

  private DetailSentenceListFragment injectSentenceListFragment(DetailSentenceListFragment instance) {
    // Same pattern as the other three helpers: the factory reads the shared module and the result
    // goes to the fragment's injector.
    DetailSentenceListInjector.injectPresenter(instance, DetailSentenceListPresenterFactory.providePresenter(provider));
    return instance;
  }

  @Override
  public void inject(DetailSentenceListFragment sentenceListFragment) {
    injectSentenceListFragment(sentenceListFragment);
  }

  private DetailLongDialogFragment injectLongDialogFragment(DetailLongDialogFragment instance) {
    DetailLongDialogFragmentInjector.injectPresenter(instance, DetailLongDialogPresenterFactory.providePresenter(provider));
    return instance;
  }

  @Override
  public void inject(DetailLongDialogFragment detailLongDialogFragment) {
    injectLongDialogFragment(detailLongDialogFragment);
  }

  public static final class Builder {
    public LongDialogModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(LongDialogModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    public DetailFragmentComponent build() {
      // A missing module is not an error here, unlike module(), which rejects null through
      // checkNotNull: a default module is made with the no-argument constructor.
      if (module == null) {
      this.module = new LongDialogModule();
      }
      // The AppComponent is still mandatory, even though the component keeps only the module.
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailFragmentComponent2(this);
    }

    private LongDialogModule getModule() {
      return this.module;
    }

  }
}
