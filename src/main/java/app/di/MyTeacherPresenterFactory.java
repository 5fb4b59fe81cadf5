package app.di;

import app.api.RelationshipRepository;
import app.presenter.RefreshListCallback;
import app.ui.contract.RelationUserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyTeacherPresenterFactory implements Factory<RefreshListCallback> {
  public final MyTeacherModule module;
  public final Provider<RelationUserView> p0Provider;
  public final Provider<RelationshipRepository> p1Provider;

  public MyTeacherPresenterFactory(MyTeacherModule module, Provider<RelationUserView> p0Provider, Provider<RelationshipRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public RefreshListCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static MyTeacherPresenterFactory create(MyTeacherModule module, Provider<RelationUserView> p0Provider, Provider<RelationshipRepository> p1Provider) {
    return new MyTeacherPresenterFactory(module, p0Provider, p1Provider);
  }

  public static RefreshListCallback provideChecked(MyTeacherModule instance, RelationUserView p0, RelationshipRepository p1) {
    return Preconditions.checkNotNull(instance.provideMyTeacherPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
