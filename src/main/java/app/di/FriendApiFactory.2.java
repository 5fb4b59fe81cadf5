package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FriendApi. Each get() calls the module again, and no instance is kept here.
 */
public final class FriendApiFactory implements Factory<FriendApi> {
  public final CourseListModule module;

  public FriendApiFactory(CourseListModule module) {
    this.module = module;
  }

  public static FriendApiFactory create(CourseListModule module) {
    return new FriendApiFactory(module);
  }

  public static FriendApi provideInstance(CourseListModule module) {
    return provideChecked(module);
  }

  public static FriendApi provideChecked(CourseListModule module) {
    FriendApi e = module.provideFriendApi();
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        e, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public FriendApi get() {
    return provideInstance(module);
  }
}
