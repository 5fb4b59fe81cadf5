package app.di;

import app.presenter.CourseContract2;
import app.ui.contract.BaseContentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OralTestReadPresenterFactory implements Factory<CourseContract2> {
  public final DataModule2 module;
  public final Provider<BaseContentView> p0Provider;

  public OralTestReadPresenterFactory(DataModule2 module, Provider<BaseContentView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public CourseContract2 get() {
    return provideChecked(module, p0Provider.get());
  }

  public static OralTestReadPresenterFactory create(DataModule2 module, Provider<BaseContentView> p0Provider) {
    return new OralTestReadPresenterFactory(module, p0Provider);
  }

  public static CourseContract2 provideChecked(DataModule2 instance, BaseContentView p0) {
    return Preconditions.checkNotNull(instance.provideRepo(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
