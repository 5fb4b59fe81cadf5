/*
 * Adapts SemesterModule.provideCounter to a Factory of StudentRemoteApi. get, provideInstance and
 * proxyProvide form a straight delegation chain that consults the module on every call and keeps
 * no state besides the module reference.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.StudentRemoteApi;

public final class EntityFactory implements Factory<StudentRemoteApi> {
  public final SemesterModule dataSource;

  public EntityFactory(SemesterModule dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public StudentRemoteApi get() {
    return provideInstance(dataSource);
  }

  public static StudentRemoteApi provideInstance(SemesterModule dataSource) {
    return proxyProvide(dataSource);
  }

  public static EntityFactory create(SemesterModule dataSource) {
    return new EntityFactory(dataSource);
  }

  /**
   * Null results are rejected with NullPointerException.
   */
  public static StudentRemoteApi proxyProvide(SemesterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
