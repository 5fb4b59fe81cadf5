package app.di;

import app.presenter.CourseDetailView;
import app.ui.contract.ClozeTextView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MultipleChoicePresenterFactory implements Factory<CourseDetailView> {
  public final ValidatorModule module;
  public final Provider<ClozeTextView> p0Provider;

  public MultipleChoicePresenterFactory(ValidatorModule module, Provider<ClozeTextView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public CourseDetailView get() {
    return provideChecked(module, p0Provider.get());
  }

  public static MultipleChoicePresenterFactory create(ValidatorModule module, Provider<ClozeTextView> p0Provider) {
    return new MultipleChoicePresenterFactory(module, p0Provider);
  }

  public static CourseDetailView provideChecked(ValidatorModule instance, ClozeTextView p0) {
    return Preconditions.checkNotNull(instance.provideValidator(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
