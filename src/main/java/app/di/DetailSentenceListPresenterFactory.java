package app.di;

import app.presenter.MediaListCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailSentenceListPresenterFactory implements Factory<MediaListCallback> {
  public final LongDialogModule module;

  public DetailSentenceListPresenterFactory(LongDialogModule module) {
    this.module = module;
  }

  @Override
  public MediaListCallback get() {
    return providePresenter(module);
  }

  public static DetailSentenceListPresenterFactory create(LongDialogModule module) {
    return new DetailSentenceListPresenterFactory(module);
  }

  public static MediaListCallback providePresenter(LongDialogModule instance) {
    return Preconditions.checkNotNull(instance.provideSentencePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
