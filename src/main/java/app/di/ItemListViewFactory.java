/*
 * Dagger factory that serves the ItemListView stored in an ExerciseListModule. provideItemListView
 * just returns the module's field, so every get() yields the same view object that was passed to
 * the module's constructor.
 */
package app.di;

import app.ui.contract.ItemListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemListViewFactory implements Factory<ItemListView> {
  public final ExerciseListModule module;

  public ItemListViewFactory(ExerciseListModule module) {
    this.module = module;
  }

  public static ItemListViewFactory create(ExerciseListModule module) {
    return new ItemListViewFactory(module);
  }

  public static ItemListView provideInstance(ExerciseListModule module) {
    return provideChecked(module);
  }

  /**
   * If the module was constructed with a null view, this throws NullPointerException on the first
   * request.
   */
  public static ItemListView provideChecked(ExerciseListModule module) {
    ItemListView itemListView = module.provideItemListView();
    return Preconditions.checkNotNull(
        itemListView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ItemListView get() {
    return provideInstance(module);
  }
}
