package app.di;

import app.ui.contract.MentorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MentorViewFactory implements Factory<MentorView> {
  public final BindPhoneModule module;

  public MentorViewFactory(BindPhoneModule module) {
    this.module = module;
  }

  @Override
  public MentorView get() {
    return provideChecked(module);
  }

  public static MentorViewFactory create(BindPhoneModule module) {
    return new MentorViewFactory(module);
  }

  public static MentorView provideChecked(BindPhoneModule instance) {
    return Preconditions.checkNotNull(instance.provideMentorView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
