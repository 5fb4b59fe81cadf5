package app.di;

import app.api.CourseDelayApi;
import app.presenter.RecordCallback;
import app.ui.contract.DelayTimeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRecordCallbackFactory implements Factory<RecordCallback> {
  public final CourseDelayModule module;
  public final Provider<DelayTimeView> p0Provider;
  public final Provider<CourseDelayApi> p1Provider;

  public ProvideRecordCallbackFactory(CourseDelayModule module, Provider<DelayTimeView> p0Provider, Provider<CourseDelayApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public RecordCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideRecordCallbackFactory create(CourseDelayModule module, Provider<DelayTimeView> p0Provider, Provider<CourseDelayApi> p1Provider) {
    return new ProvideRecordCallbackFactory(module, p0Provider, p1Provider);
  }

  public static RecordCallback provideChecked(CourseDelayModule instance, DelayTimeView p0, CourseDelayApi p1) {
    return Preconditions.checkNotNull(instance.provideRecordCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
