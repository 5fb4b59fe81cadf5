package app.di;

import app.ui.contract.RelationListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFriendApplyViewFactory implements Factory<RelationListView> {
  public final NewFriendApplyModule module;

  public NewFriendApplyViewFactory(NewFriendApplyModule module) {
    this.module = module;
  }

  @Override
  public RelationListView get() {
    return provideChecked(module);
  }

  public static NewFriendApplyViewFactory create(NewFriendApplyModule module) {
    return new NewFriendApplyViewFactory(module);
  }

  public static RelationListView provideChecked(NewFriendApplyModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
