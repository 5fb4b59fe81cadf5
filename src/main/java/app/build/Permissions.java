/*
 * Holds the name of the app-specific permission used for receiving push messages.
 */
package app.build;

public final class Permissions {
  public static final class MiPushPermissions {
    public static final String MIPUSH_RECEIVE = "com.alvodex.stu.permission.MIPUSH_RECEIVE";
  }
}
