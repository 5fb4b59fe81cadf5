/*
 * Dagger factory that hands out ClaimResultApiExt objects. The one shared INSTANCE has no state,
 * and get, newInstance and createInstance each build a new object every time.
 */
package app.api;

import dagger.internal.Factory;

public final class CourseCacheFactory implements Factory<ClaimResultApiExt> {
  public static final CourseCacheFactory INSTANCE = new CourseCacheFactory();

  public static CourseCacheFactory getInstance() {
    return INSTANCE;
  }

  public static ClaimResultApiExt newInstance() {
    return new ClaimResultApiExt();
  }

  public static ClaimResultApiExt createInstance() {
    return new ClaimResultApiExt();
  }

  @Override
  public ClaimResultApiExt get() {
    return createInstance();
  }
}
