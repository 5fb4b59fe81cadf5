/*
 * Keeps a per-student record of which guides have been shown, in the private "_guide"
 * SharedPreferences file, under the guide key followed by the student id. A missing entry reads as
 * true, meaning the guide should be shown, and both write methods store false.
 */
package app.ui.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvodex.stu.StudentApplication;

public class GuidePrefs {
    public static GuidePrefs instance;
    public static SharedPreferences prefs;

    public static GuidePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (GuidePrefs.class) {
                if (instance == null) {
                    instance = new GuidePrefs();
                }
            }
        }
        // The static prefs field is reassigned on every call, so getInstance must run before
        // shouldShow or the write methods, which read prefs directly.
        prefs = context.getSharedPreferences("_guide", Context.MODE_PRIVATE);
        return instance;
    }

    public boolean shouldShow(String guideKey) {
        return prefs.getBoolean(guideKey + StudentApplication.getStudentId(), true);
    }

    public void resetShown(String guideKey) {
        prefs.edit().putBoolean(guideKey + StudentApplication.getStudentId(), false).apply();
    }

    public void markShown(String guideKey) {
        prefs.edit().putBoolean(guideKey + StudentApplication.getStudentId(), false).apply();
    }
}
