package app.di;

import app.presenter.EmptyCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailLongDialogPresenterFactory implements Factory<EmptyCallback> {
  public final LongDialogModule module;

  public DetailLongDialogPresenterFactory(LongDialogModule module) {
    this.module = module;
  }

  @Override
  public EmptyCallback get() {
    return providePresenter(module);
  }

  public static DetailLongDialogPresenterFactory create(LongDialogModule module) {
    return new DetailLongDialogPresenterFactory(module);
  }

  public static EmptyCallback providePresenter(LongDialogModule instance) {
    return Preconditions.checkNotNull(instance.provideDialogPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
