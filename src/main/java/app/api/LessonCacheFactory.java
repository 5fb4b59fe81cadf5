/*
 * Dagger factory that produces ContentRepository objects. Its shared INSTANCE has no state, and
 * get, newInstance and createInstance each create a new ContentRepository per call.
 */
package app.api;

import dagger.internal.Factory;

public final class LessonCacheFactory implements Factory<ContentRepository> {
  public static final LessonCacheFactory INSTANCE = new LessonCacheFactory();

  public static LessonCacheFactory getInstance() {
    return INSTANCE;
  }

  public static ContentRepository newInstance() {
    return new ContentRepository();
  }

  public static ContentRepository createInstance() {
    return new ContentRepository();
  }

  @Override
  public ContentRepository get() {
    return createInstance();
  }
}
