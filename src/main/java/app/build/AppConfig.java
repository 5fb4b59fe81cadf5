/*
 * Holds compile-time constants that describe the build: the application id, a release build type,
 * the version code and name, and flags that turn off debug, test, staging and debug-tool behavior,
 * plus the base address for assets.
 */
package app.build;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alvodex.stu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1015;
  public static final String VERSION_NAME = "13.8.5";

  public static final boolean IS_TEST_ENV = false;
  public static final boolean IS_STAGING_ENV = false;
  public static final String ASSET_BASE_URL = "http://assets.edu-app.example/";
  public static final boolean IS_DEBUG_TOOLS = false;
}
