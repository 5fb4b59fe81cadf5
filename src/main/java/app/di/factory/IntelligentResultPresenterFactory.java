package app.di.factory;

import app.presenter.StudyView;
import app.ui.contract.ThroughProblemsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntelligentResultPresenterFactory implements Factory<StudyView> {
  public final ActivityModule2 module;
  public final Provider<ThroughProblemsView> viewProvider;

  public IntelligentResultPresenterFactory(ActivityModule2 module, Provider<ThroughProblemsView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudyView get() {
    return checkedProvide(module, viewProvider.get());
  }

  public static IntelligentResultPresenterFactory create(ActivityModule2 module, Provider<ThroughProblemsView> viewProvider) {
    return new IntelligentResultPresenterFactory(module, viewProvider);
  }

  public static StudyView checkedProvide(ActivityModule2 instance, ThroughProblemsView view) {
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
