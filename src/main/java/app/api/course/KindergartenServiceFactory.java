/*
 * Dagger factory for KindergartenService: getInstance returns the shared INSTANCE, and
 * createService and provideService each make a new service.
 */
package app.api.course;

import dagger.internal.Factory;

public final class KindergartenServiceFactory implements Factory<KindergartenService> {
  public static final KindergartenServiceFactory INSTANCE = new KindergartenServiceFactory();

  public static KindergartenServiceFactory getInstance() {
    return INSTANCE;
  }

  public static KindergartenService createService() {
    return new KindergartenService();
  }

  public static KindergartenService provideService() {
    return new KindergartenService();
  }

  /**
   * Delegates to provideService, so each call hands back a new KindergartenService.
   */
  @Override
  public KindergartenService get() {
    return provideService();
  }
}
