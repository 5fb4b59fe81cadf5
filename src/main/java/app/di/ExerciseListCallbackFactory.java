/*
 * Dagger factory that turns an ItemListView and a ComboForecastInjectableA into a
 * TimeSelectCallback through ExerciseListModule. get() resolves both providers, hands them to
 * provideExerciseListCallback and checks the result for null. That module method constructs an
 * ExerciseListPresenter with new, so each get() returns a distinct presenter and the null check
 * cannot trip for that module.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.TimeSelectCallback;
import app.api.ComboForecastInjectableA;
import app.ui.contract.ItemListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseListCallbackFactory implements Factory<TimeSelectCallback> {
  public final ExerciseListModule module;
  public final Provider<ItemListView> viewProvider;
  public final Provider<ComboForecastInjectableA> apiProvider;

  public ExerciseListCallbackFactory(ExerciseListModule module,
      Provider<ItemListView> viewProvider,
      Provider<ComboForecastInjectableA> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  public static ExerciseListCallbackFactory create(ExerciseListModule module,
      Provider<ItemListView> viewProvider,
      Provider<ComboForecastInjectableA> apiProvider) {
    return new ExerciseListCallbackFactory(module, viewProvider, apiProvider);
  }

  /**
   * Resolves viewProvider before apiProvider; an exception from either provider propagates before
   * the module is called.
   */
  public static TimeSelectCallback provideInstance(ExerciseListModule module,
      Provider<ItemListView> viewProvider, Provider<ComboForecastInjectableA> apiProvider) {
    return provideChecked(module, viewProvider.get(), apiProvider.get());
  }

  public static TimeSelectCallback provideChecked(ExerciseListModule module,
      ItemListView view, ComboForecastInjectableA api) {
    TimeSelectCallback timeSelectCallback = module.provideExerciseListCallback(view, api);
    return Preconditions.checkNotNull(
        timeSelectCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public TimeSelectCallback get() {
    return provideInstance(module, viewProvider, apiProvider);
  }
}
