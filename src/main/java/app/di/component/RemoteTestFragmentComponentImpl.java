/*
 * Implements RemoteTestComponent by hand for three remote-test fragments: multiple choice, cloze
 * with question, and reading. The Builder requires a ScheduleModule and an AppComponent, and the
 * component keeps only the module. Every inject method routes through a private helper that sets
 * the fragment's presenter from provideService, which ProgressCallbackFactory.provideChecked
 * builds from the module and a ScheduleModelFactory value. Nothing is stored, so each fragment
 * injection makes its own provideService call rather than sharing one result.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RemoteTestClozeCourseWithQuestionFragment;
import com.alvodex.stu.ui.fragment.RemoteTestMultipleChoiceCourseFragment;
import com.alvodex.stu.ui.fragment.RemoteTestReadingCourseFragment;

import app.presenter.ProgressCallback;
import app.di.ProgressCallbackFactory;
import app.di.ScheduleModelFactory;
import app.di.ScheduleModule;
import app.ui.listener.RemoteTestChoiceFragment_MembersInjector;
import app.ui.listener.RemoteTestClozeCourseWithQuestionFragmentInjector;
import app.ui.listener.RemoteTestReadingCourseFragmentInjector;
import dagger.internal.Preconditions;

public final class RemoteTestFragmentComponentImpl implements RemoteTestComponent {
  public ScheduleModule module;

  public RemoteTestFragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void injectMultipleChoice(RemoteTestMultipleChoiceCourseFragment choiceFragment) {
    injectMultipleChoice2(choiceFragment);
  }

  private RemoteTestMultipleChoiceCourseFragment injectMultipleChoice2(RemoteTestMultipleChoiceCourseFragment instance) {
    // Multiple-choice fragments use RemoteTestChoiceFragment_MembersInjector; the cloze and
    // reading fragments each use their own injector class.
    RemoteTestChoiceFragment_MembersInjector.injectPresenter(instance, provideService());
    return instance;
  }

  @Override
  public void injectCloze(RemoteTestClozeCourseWithQuestionFragment fragment) {
    injectClozeFragment(fragment);
  }

  private RemoteTestClozeCourseWithQuestionFragment injectClozeFragment(RemoteTestClozeCourseWithQuestionFragment instance) {
    RemoteTestClozeCourseWithQuestionFragmentInjector.injectPresenter(instance, provideService());
    return instance;
  }

  @Override
  public void injectReading(RemoteTestReadingCourseFragment readingFragment) {
    injectReadingFragment(readingFragment);
  }

  private RemoteTestReadingCourseFragment injectReadingFragment(RemoteTestReadingCourseFragment instance) {
    // The reading injector's method is setPresenter, unlike the injectPresenter used for the other
    // two fragments.
    RemoteTestReadingCourseFragmentInjector.setPresenter(instance, provideService());
    return instance;
  }

  @Override
  public ProgressCallback provideService() {
    // Called once per injection; injecting all three fragments invokes the factory chain three
    // times.
    return ProgressCallbackFactory.provideChecked(module, ScheduleModelFactory.proxyProvide(module));
  }

  public static final class Builder {
    public ScheduleModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(ScheduleModule module) {
      // Null is rejected at once here rather than in build.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public RemoteTestComponent build() {
      // With only dependencies set, build throws "app.di.ScheduleModule must be set".
      if (module == null) {
        throw new IllegalStateException(ScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RemoteTestFragmentComponentImpl(this);
    }
  }
}
