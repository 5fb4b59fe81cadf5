package app.di;

import app.api.RelationshipRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyApplyHistoryRepositoryFactory implements Factory<RelationshipRepository> {
  public final MyApplyHistoryModule module;

  public MyApplyHistoryRepositoryFactory(MyApplyHistoryModule module) {
    this.module = module;
  }

  @Override
  public RelationshipRepository get() {
    return provideChecked(module);
  }

  public static MyApplyHistoryRepositoryFactory create(MyApplyHistoryModule module) {
    return new MyApplyHistoryRepositoryFactory(module);
  }

  public static RelationshipRepository provideChecked(MyApplyHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideMyApplyHistoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
