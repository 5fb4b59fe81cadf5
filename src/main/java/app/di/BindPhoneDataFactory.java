package app.di;

import app.api.SchoolMentorRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneDataFactory implements Factory<SchoolMentorRepository> {
  public final BindPhoneModule module;

  public BindPhoneDataFactory(BindPhoneModule module) {
    this.module = module;
  }

  @Override
  public SchoolMentorRepository get() {
    return provideChecked(module);
  }

  public static BindPhoneDataFactory create(BindPhoneModule module) {
    return new BindPhoneDataFactory(module);
  }

  public static SchoolMentorRepository provideChecked(BindPhoneModule instance) {
    return Preconditions.checkNotNull(instance.provideBindPhoneData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
