package app.di;

import app.presenter.RetryView;
import app.ui.contract.GridView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WordCountFactory implements Factory<RetryView> {
  public final ActivityModule2 module;
  public final Provider<GridView2> p0Provider;

  public WordCountFactory(ActivityModule2 module, Provider<GridView2> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public RetryView get() {
    return provideChecked(module, p0Provider.get());
  }

  public static WordCountFactory create(ActivityModule2 module, Provider<GridView2> p0Provider) {
    return new WordCountFactory(module, p0Provider);
  }

  public static RetryView provideChecked(ActivityModule2 instance, GridView2 p0) {
    return Preconditions.checkNotNull(instance.provideWordCount(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
