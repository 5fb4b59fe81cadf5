package app.di;

import app.ui.contract.ClaimDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankViewFactory implements Factory<ClaimDialogView> {
  public final WorkflowModule module;

  public RankViewFactory(WorkflowModule module) {
    this.module = module;
  }

  @Override
  public ClaimDialogView get() {
    return provideView(module);
  }

  public static RankViewFactory create(WorkflowModule module) {
    return new RankViewFactory(module);
  }

  public static ClaimDialogView provideView(WorkflowModule instance) {
    return Preconditions.checkNotNull(instance.provideWorkflowConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
