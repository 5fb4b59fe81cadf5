package app.di;

import app.api.RelationshipRepository;
import app.presenter.SearchCallback;
import app.ui.contract.RelationshipView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyApplyHistoryPresenterFactory implements Factory<SearchCallback> {
  public final MyApplyHistoryModule module;
  public final Provider<RelationshipView> p0Provider;
  public final Provider<RelationshipRepository> p1Provider;

  public MyApplyHistoryPresenterFactory(MyApplyHistoryModule module, Provider<RelationshipView> p0Provider, Provider<RelationshipRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public SearchCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static MyApplyHistoryPresenterFactory create(MyApplyHistoryModule module, Provider<RelationshipView> p0Provider, Provider<RelationshipRepository> p1Provider) {
    return new MyApplyHistoryPresenterFactory(module, p0Provider, p1Provider);
  }

  public static SearchCallback provideChecked(MyApplyHistoryModule instance, RelationshipView p0, RelationshipRepository p1) {
    return Preconditions.checkNotNull(instance.provideMyApplyHistoryPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
