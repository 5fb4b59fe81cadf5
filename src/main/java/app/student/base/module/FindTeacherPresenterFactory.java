package app.student.base.module;

import app.api.RelationshipRepository;
import app.presenter.ReportShareCallback;
import app.ui.contract.UserListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindTeacherPresenterFactory implements Factory<ReportShareCallback> {
  public final FindTeacherModule module;
  public final Provider<UserListView> p0Provider;
  public final Provider<RelationshipRepository> p1Provider;

  public FindTeacherPresenterFactory(FindTeacherModule module, Provider<UserListView> p0Provider, Provider<RelationshipRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ReportShareCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static FindTeacherPresenterFactory create(FindTeacherModule module, Provider<UserListView> p0Provider, Provider<RelationshipRepository> p1Provider) {
    return new FindTeacherPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ReportShareCallback provideChecked(FindTeacherModule instance, UserListView p0, RelationshipRepository p1) {
    return Preconditions.checkNotNull(instance.provideFindTeacherPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
