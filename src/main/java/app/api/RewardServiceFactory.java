/*
 * Dagger factory for RewardService. The shared INSTANCE is stateless, and get, newInstance and
 * createInstance each return a new RewardService.
 */
package app.api;

import dagger.internal.Factory;

public final class RewardServiceFactory implements Factory<RewardService> {
  public static final RewardServiceFactory INSTANCE = new RewardServiceFactory();

  public static RewardServiceFactory getInstance() {
    return INSTANCE;
  }

  public static RewardService newInstance() {
    return new RewardService();
  }

  public static RewardService createInstance() {
    return new RewardService();
  }

  @Override
  public RewardService get() {
    return createInstance();
  }
}
