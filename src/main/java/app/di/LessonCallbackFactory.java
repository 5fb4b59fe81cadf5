package app.di;

import app.api.ContentRepository;
import app.presenter.LessonCallback;
import app.ui.contract.IntelligentPaperCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonCallbackFactory implements Factory<LessonCallback> {
  public final AuthModule module;
  public final Provider<IntelligentPaperCourseView> p0Provider;
  public final Provider<ContentRepository> p1Provider;

  public LessonCallbackFactory(AuthModule module, Provider<IntelligentPaperCourseView> p0Provider, Provider<ContentRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public LessonCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static LessonCallbackFactory create(AuthModule module, Provider<IntelligentPaperCourseView> p0Provider, Provider<ContentRepository> p1Provider) {
    return new LessonCallbackFactory(module, p0Provider, p1Provider);
  }

  public static LessonCallback provideChecked(AuthModule instance, IntelligentPaperCourseView p0, ContentRepository p1) {
    return Preconditions.checkNotNull(instance.provideAuth(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
