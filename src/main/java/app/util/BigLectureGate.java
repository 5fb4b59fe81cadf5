/*
 * Lazily created shared gate whose isAllowed returns false for any activity, so every check made
 * through it is refused.
 */
package app.util;

import android.app.Activity;

public class BigLectureGate {

    public static BigLectureGate instance;

    public static BigLectureGate getInstance() {
        if (instance == null) {
            instance = new BigLectureGate();
        }
        return instance;
    }

    public boolean isAllowed(Activity activity) {
        return false;
    }
}
