package app.di;

import app.api.StudentRemoteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewClassApiFactory implements Factory<StudentRemoteApi> {
  public final ClassComponent module;

  public ReviewClassApiFactory(ClassComponent module) {
    this.module = module;
  }

  @Override
  public StudentRemoteApi get() {
    return proxyProvide(module);
  }

  public static ReviewClassApiFactory create(ClassComponent module) {
    return new ReviewClassApiFactory(module);
  }

  public static StudentRemoteApi proxyProvide(ClassComponent instance) {
    return Preconditions.checkNotNull(instance.provideReviewClassApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
