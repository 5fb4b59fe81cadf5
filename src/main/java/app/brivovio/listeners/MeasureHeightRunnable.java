/*
 * Measures the student-speak list and records, in the caller's one-element flag array, whether the
 * list is taller than the screen height minus 200dp. The array acts as a mutable out-parameter
 * shared with the code that runs this.
 */
package app.brivovio.listeners;

import android.util.TypedValue;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

import app.util.Logger;

public class MeasureHeightRunnable implements Runnable {
    public final CourseLearnDataBrivoVioActivity activity;
    public final boolean[] heightFlags;

    public MeasureHeightRunnable(CourseLearnDataBrivoVioActivity activity, boolean[] heightFlags) {
        this.activity = activity;
        this.heightFlags = heightFlags;
    }

    @Override
    public void run() {
        int measuredHeight = activity.rvStudentSpeak.getMeasuredHeight();
        int screenHeight = StudentApplication.getScreenHeight();
        // Converts 200dp to pixels with the current density; at density 3.0 that is 600px, so on a
        // 2000px screen the threshold is 1400px.
        int range = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                200,
                activity.getResources().getDisplayMetrics());
        Logger.logInfo(" measuredHeight " + measuredHeight + " screenHeight " + screenHeight + " range " + range + "  (screenHeight - range) " + (screenHeight - range));
        // true when the list is taller than the screen minus 200dp
        heightFlags[0] = measuredHeight > (screenHeight - range);
    }
}
