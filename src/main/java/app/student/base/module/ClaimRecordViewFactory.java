package app.student.base.module;

import app.ui.contract.ClaimRecordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClaimRecordViewFactory implements Factory<ClaimRecordView> {
  public final RankDataModule module;

  public ClaimRecordViewFactory(RankDataModule module) {
    this.module = module;
  }

  @Override
  public ClaimRecordView get() {
    return provideChecked(module);
  }

  public static ClaimRecordViewFactory create(RankDataModule module) {
    return new ClaimRecordViewFactory(module);
  }

  public static ClaimRecordView provideChecked(RankDataModule instance) {
    return Preconditions.checkNotNull(instance.provideClaimRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
