/*
 * Dagger factory for ScoreRankService. The one static INSTANCE holds no state, and get,
 * newInstance and createInstance each create a new ScoreRankService when called.
 */
package app.api;

import dagger.internal.Factory;

public final class ScoreRankServiceFactory implements Factory<ScoreRankService> {
  public static final ScoreRankServiceFactory INSTANCE = new ScoreRankServiceFactory();

  public static ScoreRankServiceFactory getInstance() {
    return INSTANCE;
  }

  public static ScoreRankService newInstance() {
    return new ScoreRankService();
  }

  public static ScoreRankService createInstance() {
    return new ScoreRankService();
  }

  @Override
  public ScoreRankService get() {
    return createInstance();
  }
}
