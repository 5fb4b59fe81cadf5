package app.di;

import app.ui.contract.IntelligentPaperCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperCourseViewFactory implements Factory<IntelligentPaperCourseView> {
  public final AuthModule module;

  public PaperCourseViewFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IntelligentPaperCourseView get() {
    return provideChecked(module);
  }

  public static PaperCourseViewFactory create(AuthModule module) {
    return new PaperCourseViewFactory(module);
  }

  public static IntelligentPaperCourseView provideChecked(AuthModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
