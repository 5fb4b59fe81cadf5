package app.di;

import app.presenter.SchoolContract;
import app.ui.contract.AlertView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangeRealnamePresenterFactory implements Factory<SchoolContract> {
  public final DataModule4 module;
  public final Provider<AlertView> p0Provider;

  public ChangeRealnamePresenterFactory(DataModule4 module, Provider<AlertView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public SchoolContract get() {
    return provideChecked(module, p0Provider.get());
  }

  public static ChangeRealnamePresenterFactory create(DataModule4 module, Provider<AlertView> p0Provider) {
    return new ChangeRealnamePresenterFactory(module, p0Provider);
  }

  public static SchoolContract provideChecked(DataModule4 instance, AlertView p0) {
    return Preconditions.checkNotNull(instance.provideStore(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
