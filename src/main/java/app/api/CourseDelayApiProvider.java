/*
 * Dagger factory that supplies CourseDelayApi instances; the factory itself is shared through
 * INSTANCE.
 */
package app.api;

public final class CourseDelayApiProvider implements dagger.internal.Factory<CourseDelayApi> {
  public static final CourseDelayApiProvider INSTANCE = new CourseDelayApiProvider();

  public static CourseDelayApiProvider getInstance() {
    return INSTANCE;
  }

  public static CourseDelayApi newCourseDelayApi() {
    return new CourseDelayApi();
  }

  public static CourseDelayApi createCourseDelayApi() {
    return new CourseDelayApi();
  }

  /**
   * Builds a new CourseDelayApi on every call. Nothing is cached, so each injection gets its own
   * instance.
   */
  @Override()
  public CourseDelayApi get() {
    return createCourseDelayApi();
  }
}
