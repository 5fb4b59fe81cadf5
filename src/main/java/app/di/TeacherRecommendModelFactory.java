package app.di;

import app.api.RecommendService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherRecommendModelFactory implements Factory<RecommendService> {
  public final ActivityModule4 module;

  public TeacherRecommendModelFactory(ActivityModule4 module) {
    this.module = module;
  }

  @Override
  public RecommendService get() {
    return proxyProvide(module);
  }

  public static TeacherRecommendModelFactory create(ActivityModule4 module) {
    return new TeacherRecommendModelFactory(module);
  }

  public static RecommendService proxyProvide(ActivityModule4 instance) {
    return Preconditions.checkNotNull(instance.provideRecommendService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
