package app.di;

import app.api.PhoneBindApi;
import app.api.SchoolMentorRepository;
import app.presenter.LessonCallback2;
import app.ui.contract.MentorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindPhonePresenterFactory implements Factory<LessonCallback2> {
  public final BindPhoneModule module;
  public final Provider<MentorView> p0Provider;
  public final Provider<PhoneBindApi> p1Provider;
  public final Provider<SchoolMentorRepository> p2Provider;

  public BindPhonePresenterFactory(BindPhoneModule module, Provider<MentorView> p0Provider, Provider<PhoneBindApi> p1Provider, Provider<SchoolMentorRepository> p2Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
    this.p2Provider = p2Provider;
  }

  @Override
  public LessonCallback2 get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get(), p2Provider.get());
  }

  public static BindPhonePresenterFactory create(BindPhoneModule module, Provider<MentorView> p0Provider, Provider<PhoneBindApi> p1Provider, Provider<SchoolMentorRepository> p2Provider) {
    return new BindPhonePresenterFactory(module, p0Provider, p1Provider, p2Provider);
  }

  public static LessonCallback2 provideChecked(BindPhoneModule instance, MentorView p0, PhoneBindApi p1, SchoolMentorRepository p2) {
    return Preconditions.checkNotNull(instance.provideBindPhonePresenter(p0, p1, p2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
