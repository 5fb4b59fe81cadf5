package app.learning.core.di;

import app.api.LessonCourseRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLessonCourseRepositoryFactory implements Factory<LessonCourseRepository> {
  public final DownloadModule module;

  public ProvideLessonCourseRepositoryFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public LessonCourseRepository get() {
    return proxyProvide(module);
  }

  public static ProvideLessonCourseRepositoryFactory create(DownloadModule module) {
    return new ProvideLessonCourseRepositoryFactory(module);
  }

  public static LessonCourseRepository proxyProvide(DownloadModule instance) {
    return Preconditions.checkNotNull(instance.provideLessonCourseRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
