/*
 * Dagger members injector for GoldScoreService. Both injectMembers and the static injectFields do
 * one thing: call the instance's initialize method, which sets no fields.
 */
package app.api;

import dagger.MembersInjector;

public final class GoldScoreServiceMembersInjector implements MembersInjector<GoldScoreService> {
  @Override
  public void injectMembers(GoldScoreService instance) {
    injectFields(instance);
  }

  public static MembersInjector<GoldScoreService> create() {
    return new GoldScoreServiceMembersInjector();
  }

  public static void injectFields(GoldScoreService instance) {
    instance.initialize();
  }
}
