/*
 * Dagger factory that produces SchoolMentorRepository instances; the factory itself is shared
 * through INSTANCE.
 */
package app.api;

public final class GbProvider implements dagger.internal.Factory<SchoolMentorRepository> {
  public static final GbProvider INSTANCE = new GbProvider();

  public static GbProvider getInstance() {
    return INSTANCE;
  }

  public static SchoolMentorRepository newSchoolMentorRepository() {
    return new SchoolMentorRepository();
  }

  public static SchoolMentorRepository createSchoolMentorRepository() {
    return new SchoolMentorRepository();
  }

  /**
   * Returns a new SchoolMentorRepository on each call. newSchoolMentorRepository and
   * createSchoolMentorRepository construct it the same way, and nothing is cached.
   */
  @Override()
  public SchoolMentorRepository get() {
    return createSchoolMentorRepository();
  }
}
