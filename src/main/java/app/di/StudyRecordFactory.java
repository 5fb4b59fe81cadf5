/*
 * Produces a StudyRecord by resolving a RecommendService and passing it to
 * ActivityModule4.provideStudyRecord, and rejects a null result. The module and the provider are
 * kept from construction, and nothing is resolved until get().
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.RecommendService;
import app.presenter.StudyRecord;

public final class StudyRecordFactory implements Factory<StudyRecord> {
  public final ActivityModule4 module;

  public final Provider<RecommendService> serviceProvider;

  public StudyRecordFactory(ActivityModule4 module, Provider<RecommendService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StudyRecord get() {
    return proxyProvide(module, serviceProvider);
  }

  public static StudyRecordFactory create(ActivityModule4 module, Provider<RecommendService> serviceProvider) {
    return new StudyRecordFactory(module, serviceProvider);
  }

  /** Proxies {@link ActivityModule4#provideStudyRecord(RecommendService)}. */
  public static StudyRecord proxyProvide(ActivityModule4 instance, Provider<RecommendService> serviceProvider) {
    // The service provider runs on every call; sharing of the service depends on its binding.
    return provide(instance, serviceProvider.get());
  }

  public static StudyRecord provide(ActivityModule4 instance, RecommendService service) {
    // A null from provideStudyRecord throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideStudyRecord(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
