/*
 * Dagger module for the exercise list. The ItemListView passed in at construction is served as the
 * view binding, and TimeSelectCallback is served as a new ExerciseListPresenter built from the
 * given view and ComboForecastInjectableA.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.TimeSelectCallback;
import app.api.ComboForecastInjectableA;
import app.presenter2.ExerciseListPresenter;
import app.ui.contract.ItemListView;

@Module
public class ExerciseListModule {
    public ItemListView viewInstance;
    public ExerciseListModule(ItemListView viewInstance){
        this.viewInstance = viewInstance;
    }
    @Provides
    public ItemListView provideItemListView() {
        return viewInstance;
    }
    @Provides
    public TimeSelectCallback provideExerciseListCallback(ItemListView mView, ComboForecastInjectableA mApi){
        return new ExerciseListPresenter(mView,mApi);
    }
}
