package app.main.core.di;

import app.ui.contract.InternationalCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainGuideViewFactory implements Factory<InternationalCourseView> {
  public final MainGuideModule module;

  public MainGuideViewFactory(MainGuideModule module) {
    this.module = module;
  }

  @Override
  public InternationalCourseView get() {
    return provideChecked(module);
  }

  public static MainGuideViewFactory create(MainGuideModule module) {
    return new MainGuideViewFactory(module);
  }

  public static InternationalCourseView provideChecked(MainGuideModule instance) {
    return Preconditions.checkNotNull(instance.provideMainGuideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
