/*
 * Both checks always return false, so nothing is reported as blocked, whatever user is passed.
 */
package app.util;

import app.model.UserProfile;

public class FeatureGate {
    public static boolean isBlocked() { return false; }
    public static boolean isBlockedBy(UserProfile user) { return false; }
}
